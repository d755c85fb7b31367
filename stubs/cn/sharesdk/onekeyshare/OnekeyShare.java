// Stand-in for cn.sharesdk.onekeyshare.OnekeyShare (ShareSDK): hands the title, text, link and
// image link to Android's share chooser as a plain-text ACTION_SEND. The per-platform fields
// (title link, comment, site) have no place in that intent and are not sent.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {

    private String title;
    private String text;
    private String url;
    private String imageUrl;

    /** The system chooser does no sign-in of its own, so there is nothing to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void show(Context context) {
        StringBuilder body = new StringBuilder();
        // The image goes out only as its link in the text, never as an attached image.
        for (String part : new String[]{text, url, imageUrl}) {
            if (part != null && part.length() != 0) {
                if (body.length() != 0) {
                    body.append('\n');
                }
                body.append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        context.startActivity(Intent.createChooser(send, title));
    }
}

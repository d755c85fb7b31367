/*
 * Parses a view's tag string and applies what it encodes: at most one spring entrance, queued for
 * later, plus scaled size, text size, padding, margins and size limits through the
 * DimensionBuilder. Each group is found by its own bracket pair and parsed on its own, so a group
 * whose numbers fail to parse is skipped.
 */
package com.fenrilio.helper.layout;

import android.view.View;

import com.fenrilio.helper.animation.AnimationQueue;
import com.fenrilio.helper.animation.SpringAnimations;

/**
 * 标签动画器
 */
class TagAnimator {
    /**
     * Scratch array reused by each bracket group in turn; it holds only the most recently parsed
     * group.
     */
    private String[] parts;

    /**
     * 解析视图的Tag标签并应用：
     * 
     * 动画（只取第一个匹配项）：s-缩放、t-淡化、l-左划入、r-右划入、p-上划入、b-下划入
     * 
     * (宽,高,字号)、(宽,高)、(字号)：尺寸与字体大小
     * [左,上,右,下]：内边距
     * {左,上,右,下}：外边距
     * /最小宽-最小高,最大宽-最大高\：尺寸限制
     */
    void apply(String tag, View view, DimensionBuilder builder, AnimationQueue queue) {
        if (tag != null && !tag.equals("")) {
            // Set animations of the tag on the view.
            if (tag.contains("s")) {
                // Letters are matched anywhere in the tag, in the order s, t, l, r, p, b, and only
                // the first hit is queued. Each spring starts at 1 and settles at 0, where the
                // view is at rest.
                queue.enqueue(SpringAnimations.createScale(view, 1));
            } else if (tag.contains("t")) {
                queue.enqueue(SpringAnimations.createFade(view, 1));
            } else if (tag.contains("l")) {
                // The left slide starts one view-width off to the left, using the width the view
                // has at this call.
                queue.enqueue(SpringAnimations.createSlideX(view, -view.getWidth()));
            } else if (tag.contains("r")) {
                queue.enqueue(SpringAnimations.createSlideX(view, builder.width));
            } else if (tag.contains("p")) {
                queue.enqueue(SpringAnimations.createSlideY(view, -view.getHeight()));
            } else if (tag.contains("b")) {
                queue.enqueue(SpringAnimations.createSlideY(view, builder.height));
            }

            // Set size and text size of the tag on the view.
            if ((parts = extractArgs(tag, "(", ")")) != null) {
                try {
                    // Three values set width, height and text size, and two set width and height.
                    // Any other count uses only the first value, as text size. Example:
                    // "(200,80,28)".
                    if (parts.length == 3) {
                        builder.setSizeAndText(view, toInt(parts[0]), toInt(parts[1]),
                                toInt(parts[2]));
                    } else if (parts.length == 2) {
                        builder.setSize(view, toInt(parts[0]), toInt(parts[1]));
                    } else {
                        builder.setTextSize(view, toInt(parts[0]));
                    }
                } catch (Exception ex) {
                    // ignore exception.
                }
            }

            // Set paddings of the tag on the view.
            if ((parts = extractArgs(tag, "[", "]")) != null) {
                try {
                    // Needs four values, in left, top, right, bottom order. With fewer, the index
                    // throws before the call, so no padding changes.
                    builder.setPaddings(view, toInt(parts[0]), toInt(parts[1]), toInt(parts[2]), toInt(parts[3]));
                } catch (Exception ex) {
                    // ignore exception.
                }
            }

            // Set margins of the tag on the view.
            if ((parts = extractArgs(tag, "{", "}")) != null) {
                try {
                    builder.setMargins(view, toInt(parts[0]), toInt(parts[1]), toInt(parts[2]), toInt(parts[3]));
                } catch (Exception ex) {
                    // ignore exception.
                }
            }
            
            // Set size limits of the tag on the view.
            if ((parts = extractArgs(tag, "/", "\\")) != null) {
                try {
                    // The format is /minW-minH,maxW-maxH\, for example /100-40,300-200\; the part
                    // before the comma holds the minimums.
                    String[] part = parts[0].split("-");
                    final int minWidth = toInt(part[0]), minHeight = toInt(part[1]);
                    part = parts[1].split("-");
                    final int maxWidth = toInt(part[0]), maxHeight = toInt(part[1]);
                    builder.setSizeLimits(view, minWidth, minHeight, maxWidth, maxHeight);
                } catch (Exception ex) {
                    // ignore exception.
                }
            }
        }
    }

    private int toInt(String val) {
        // Throws on anything but a plain integer, including one with surrounding spaces; each
        // caller's catch then skips the group.
        return Integer.parseInt(val);
    }

    private String[] extractArgs(String tag, String start, String end) {
        // Takes the text between the first start mark and the first end mark and splits it on
        // commas; for example "[4,8,4,8]" gives four strings.
        return tag.contains(start) && tag.contains(end)
            ? tag.substring(tag.indexOf(start) + 1, tag.indexOf(end)).split(",")
            : null;
    }
}

package com.belrivel.rongtongtouzi.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.FamilyActivity;
import com.belrivel.rongtongtouzi.activity.FamilymemberActivity;
import com.belrivel.rongtongtouzi.adapter.FamilymemberAdapter;
import com.belrivel.rongtongtouzi.entity.FamilymemberBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.Shop;

/** J34: the family overview and its member lists. */
public class FamilyTest extends AppTestBase {

    /** The members the given ones referred, as the stand-in holds them now. */
    static List<String> referred(List<String> by) {
        // Holds the shop's monitor while reading its users; an empty `by` gives an empty list.
        List<String> list = new ArrayList<String>();
        synchronized (server.shop) {
            for (Shop.User u : server.shop.users) {
                if (by.contains(u.referrer)) list.add(u.uid);
            }
        }
        return list;
    }

    @Test
    public void showsTheFamilyAndOpensEachList() {
        logIn("u1001");
        FamilyActivity family = start(FamilyActivity.class);
        View root = family.getWindow().getDecorView();
        // Level two is the members referred by level one, so the total shown is the sum of both: 3
        // and 5 would show "8人".
        List<String> one = referred(java.util.Collections.singletonList("u1001")), two = referred(one);
        assertEquals("合作", text(root, R.id.title_title));
        assertEquals(member("u1001").ky.toPlainString(), text(root, R.id.point_family));
        assertEquals((one.size() + two.size()) + "人", text(root, R.id.total_family));
        assertEquals(one.size() + "人", text(root, R.id.first_family));
        assertEquals(two.size() + "人", text(root, R.id.second_family));

        click(family, R.id.one_family);
        Intent next = nextActivity(family);
        assertEquals("合作人", next.getStringExtra("tag"));
        FamilymemberActivity members = start(FamilymemberActivity.class, next);
        View list = members.findViewById(R.id.rv_member);
        assertEquals("合作人", text(members.getWindow().getDecorView(), R.id.title_title));
        // Only the first row is checked, so u1001 needs at least one referred member; get(0)
        // throws otherwise.
        assertEquals(one.get(0), text(list, R.id.id_itemmember));
        assertEquals(member(one.get(0)).username, text(list, R.id.username_itemmember));
        // Lets the member list finish its pending work before the family screen is clicked again.
        settle();

        click(family, R.id.two_family);
        next = nextActivity(family);
        assertEquals("理财师", next.getStringExtra("tag"));
        members = start(FamilymemberActivity.class, next);
        assertEquals(two.get(0), text(members.findViewById(R.id.rv_member), R.id.id_itemmember));
    }

    @Test
    public void rowRecycledForAMemberWithoutAvatarShowsTheDefaultImage() throws Exception {
        // `plain` keeps a null avatar, which is the case under test.
        FamilymemberBean.Info pictured = new FamilymemberBean.Info(), plain = new FamilymemberBean.Info();
        pictured.avatar = "https://cdn.example/avatar/family.png";
        Context context = RuntimeEnvironment.getApplication();
        FamilymemberAdapter adapter = new FamilymemberAdapter(context, Arrays.asList(pictured, plain));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(context), 0);
        ImageView image = (ImageView) holder.itemView.findViewById(R.id.image_itemmember);
        adapter.bindViewHolder(holder, 0);
        Drawable placeholder = image.getDrawable();
        // Waits up to 200 × 50 ms = 10 s for the loaded picture to replace the placeholder. It
        // sleeps real time for the loading thread and advances the main looper for its callback.
        for (int i = 0; i < 200 && image.getDrawable() == placeholder; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotSame(placeholder, image.getDrawable());
        // Rebinding the same holder to a row without an avatar must reset the image, not keep the
        // picture loaded for row 0.
        adapter.bindViewHolder(holder, 1);
        assertEquals(R.mipmap.defaultimg, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}

package com.belrivel.rongtongtouzi.member;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.FamilyActivity;
import com.belrivel.rongtongtouzi.activity.FamilymemberActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import server.Shop;

/** J34: the family overview and its member lists. */
public class FamilyTest extends AppTestBase {

    /** The members the given ones referred, as the stand-in holds them now. */
    static List<String> referred(List<String> by) {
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
        assertEquals(one.get(0), text(list, R.id.id_itemmember));
        assertEquals(member(one.get(0)).username, text(list, R.id.username_itemmember));
        settle();

        click(family, R.id.two_family);
        next = nextActivity(family);
        assertEquals("理财师", next.getStringExtra("tag"));
        members = start(FamilymemberActivity.class, next);
        assertEquals(two.get(0), text(members.findViewById(R.id.rv_member), R.id.id_itemmember));
    }
}

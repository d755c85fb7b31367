package com.belrivel.rongtongtouzi.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrivel.rongtongtouzi.AppTestBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The login slide puzzle: sliding the piece over the hole passes, anywhere else fails. */
public class JiesuoViewTest extends AppTestBase {

    @Test
    public void onlyThePlaceOfTheHolePasses() {
        JiesuoView puzzle = new JiesuoView(RuntimeEnvironment.getApplication());
        // A fixed size gives the unit distance and the hole's place real values.
        puzzle.layout(0, 0, 600, 300);
        final List<Boolean> results = new ArrayList<Boolean>();
        puzzle.setPuzzleListener(new JiesuoView.PuzzleListener() {
            @Override
            public void onVerifySuccess() {
                results.add(true);
            }

            @Override
            public void onVerifyFailure() {
                results.add(false);
            }
        });
        // As the login screen's seek bar (max 100) moves the piece, one step at a time.
        for (int step = 0; step <= 100; step++) {
            // The step times the distance of one of 100 seek-bar units gives the piece's offset: 0
            // is the start and 100 the far end.
            puzzle.setUnitMoveDistance(step * puzzle.getUnitDistance(100));
            puzzle.check();
        }
        int first = results.indexOf(true), last = results.lastIndexOf(true);
        // The start fails. The passing steps form one run of at most eleven steps, and each of the
        // 101 steps reports exactly once.
        assertFalse(results.get(0));
        assertTrue(first > 0);
        assertFalse(results.subList(first, last + 1).contains(false));
        assertTrue(last - first <= 10);
        assertEquals(101, results.size());
    }
}

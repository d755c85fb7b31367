package com.belrivel.rongtongtouzi.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrivel.rongtongtouzi.AppTestBase;
import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.activity.FeedbackActivity;

import org.junit.Test;

/** Feedback reaches the server stand-in under the member's id; an empty one is not sent. */
public class FeedbackTest extends AppTestBase {

    @Test
    public void feedbackIsSubmitted() {
        logIn("u1002");
        int before = server.shop.feedback.size();
        FeedbackActivity screen = start(FeedbackActivity.class);
        // Input of spaces only counts as empty: it shows a toast and adds no entry.
        type(screen, R.id.et_feedback, "   ");
        click(screen, R.id.btn_feedback);
        settle();
        assertEquals("请输入您的意见!", toast());
        assertEquals(before, server.shop.feedback.size());

        // nanoTime makes the content unique, so the last entry can only be this one.
        String content = "发货太慢 " + System.nanoTime();
        type(screen, R.id.et_feedback, content);
        click(screen, R.id.btn_feedback);
        settle();
        assertEquals("提交成功", toast());
        assertTrue(screen.isFinishing());
        // Each entry holds the member id, then the content.
        String[] last = server.shop.feedback.get(server.shop.feedback.size() - 1);
        assertEquals("u1002", last[0]);
        assertEquals(content, last[1]);
    }
}

package com.belrivel.rongtongtouzi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

/**
 * The slide puzzle of the login screen. A square hole is cut at a random place in the picture and
 * the piece that fits it starts at the left edge, at the hole's height. The piece is slid sideways
 * (setUnitMoveDistance) and check() tells the listener whether it sits in the hole.
 */
public class JiesuoView extends ImageView {

    public interface PuzzleListener {
        void onVerifySuccess();

        void onVerifyFailure();
    }

    private final Random random = new Random();
    private final Paint holePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private PuzzleListener puzzleListener;
    /** The hole's place as fractions of the room it can take; a new one on every reset. */
    private float holeFractionX;
    private float holeFractionY;
    /** The piece's left edge, in pixels from the view's left. */
    private float moveDistance;
    private boolean completed;

    public JiesuoView(Context context) {
        super(context);
        init();
    }

    public JiesuoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Translucent black darkens the hole.
        holePaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        reset();
    }

    public void setPuzzleListener(PuzzleListener puzzleListener) {
        this.puzzleListener = puzzleListener;
    }

    /**
     * The piece's travel per step when its whole way across is split into max steps.
     */
    public float getUnitDistance(int max) {
        // A 400x200 view has a 50 px piece and 350 px of travel, so max 100 gives 3.5 px per step.
        // A zero or negative max gives 0 instead of a division by it.
        return max <= 0 ? 0 : getTravel() / (float) max;
    }

    /**
     * Puts the piece's left edge distance pixels from the start, within its travel.
     */
    public void setUnitMoveDistance(float distance) {
        // Clamped to 0..travel, so the piece never leaves the view.
        moveDistance = Math.max(0, Math.min(distance, getTravel()));
        invalidate();
    }

    /**
     * Tells the listener whether the piece lies over the hole: within a sixth of its size, or a
     * fiftieth of the width on a wide picture, so a seek bar's steps can always reach it.
     */
    public void check() {
        if (puzzleListener == null) {
            return;
        }
        int size = getPieceSize();
        // For a 400x200 view the tolerance is max(8.33, 8) = 8.33 px. Before layout the size is 0
        // and the check always fails.
        if (size > 0 && Math.abs(moveDistance - getHoleLeft()) <= Math.max(size / 6f, getWidth() / 50f)) {
            puzzleListener.onVerifySuccess();
        } else {
            puzzleListener.onVerifyFailure();
        }
    }

    /**
     * Shows the solved picture, with the piece in its hole.
     */
    public void complete() {
        completed = true;
        // completed makes onDraw skip the hole and the piece, so only the plain picture shows.
        moveDistance = getHoleLeft();
        invalidate();
    }

    /**
     * Puts the piece back at the start and cuts the hole somewhere new.
     */
    public void reset() {
        completed = false;
        moveDistance = 0;
        // Fractions rather than pixels keep the hole inside the view after a size change.
        holeFractionX = random.nextFloat();
        holeFractionY = random.nextFloat();
        invalidate();
    }

    private int getPieceSize() {
        // A quarter of the shorter side; 0 until the view has a size.
        return Math.min(getWidth(), getHeight()) / 4;
    }

    private float getTravel() {
        return Math.max(0, getWidth() - getPieceSize());
    }

    /** The hole keeps a piece's width clear of the start, so the piece never begins on it. */
    private float getHoleLeft() {
        int size = getPieceSize();
        // The left edge spans size..width-size. For 400 px wide it runs from 50 to 350, and 350 is
        // also the end of the piece's travel.
        return size + holeFractionX * Math.max(0, getWidth() - 2 * size);
    }

    private float getHoleTop() {
        // The top stays within 0..height-size, so the hole is wholly inside.
        return holeFractionY * Math.max(0, getHeight() - getPieceSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = getPieceSize();
        if (completed || size <= 0 || getDrawable() == null) {
            return;
        }
        float holeLeft = getHoleLeft();
        float top = getHoleTop();
        canvas.drawRect(holeLeft, top, holeLeft + size, top + size, holePaint);
        // The piece is the picture's own square under the hole, drawn again where the piece is.
        canvas.save();
        // The clip is set after the shift, in shifted coordinates. It therefore picks the picture
        // under the hole and shows it moved by moveDistance minus holeLeft.
        canvas.translate(moveDistance - holeLeft, 0);
        canvas.clipRect(holeLeft, top, holeLeft + size, top + size);
        super.onDraw(canvas);
        canvas.restore();
        // The border is drawn after restore, in view coordinates, around the piece.
        canvas.drawRect(moveDistance, top, moveDistance + size, top + size, borderPaint);
    }
}

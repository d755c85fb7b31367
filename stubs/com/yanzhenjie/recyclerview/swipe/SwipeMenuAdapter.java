// Stand-in for com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter (SwipeRecyclerView): the subclass
// makes each row's content view and its holder; in between, the content is put into a swipe row
// whose right-hand menu the list's creator fills. Only the right-hand menu is shown, the one
// callers fill.
package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int RIGHT_DIRECTION = -1;

    /** Makes the content view of a row. */
    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    /** Makes the holder for a row view. */
    public abstract VH onCompatCreateViewHolder(View contentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = onCreateContentView(parent, viewType);
        final SwipeMenuRecyclerView list = parent instanceof SwipeMenuRecyclerView ? (SwipeMenuRecyclerView) parent : null;
        if (list == null || list.menuCreator == null) {
            return onCompatCreateViewHolder(content, viewType);
        }
        SwipeMenu leftMenu = new SwipeMenu();
        SwipeMenu rightMenu = new SwipeMenu();
        list.menuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
        if (rightMenu.items.isEmpty()) {
            return onCompatCreateViewHolder(content, viewType);
        }

        final SwipeMenuLayout row = new SwipeMenuLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout menu = new LinearLayout(parent.getContext());
        row.addView(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        row.addView(content);
        final VH holder = onCompatCreateViewHolder(row, viewType);
        for (int k = 0; k < rightMenu.items.size(); k++) {
            SwipeMenuItem item = rightMenu.items.get(k);
            final int menuPosition = k;
            View button = item.makeView();
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.menuClickListener != null) {
                        list.menuClickListener.onItemClick(row, holder.getAdapterPosition(), menuPosition, RIGHT_DIRECTION);
                    }
                }
            });
            menu.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, item.height));
        }
        return holder;
    }
}

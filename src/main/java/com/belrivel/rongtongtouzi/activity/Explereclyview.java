package com.belrivel.rongtongtouzi.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.R;
import com.belrivel.rongtongtouzi.adapter.ExpaleRecyclerAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.fenrilio.helper.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class Explereclyview extends BaseActivity {
    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;

    private List<String> items = new ArrayList<>();
    private ExpaleRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exaple);
        ButterKnife.bind(this);
        // Fills the list with ten sample rows before the adapter is made, so they show on the
        // first layout.
        for (int i = 0; i < 10; i++) {
            items.add("ddddddd" + i);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 设置菜单创建器。
        recyclerView.setSwipeMenuCreator(menuCreator);
        // 菜单点击监听。
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        // The adapter is given this same list. items.remove below changes what the adapter shows
        // only because they share it.
        adapter = new ExpaleRecyclerAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 菜单创建器。
     */
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

        // Called to build the swipe menus; one delete item is put on the right, sized to
        // R.dimen.item_height.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            int height = getResources().getDimensionPixelSize(R.dimen.item_height);


            SwipeMenuItem deleteItem = new SwipeMenuItem(Explereclyview.this)
                    .setText("删除")
                    .setBackgroundColor(Color.BLACK)
                    .setHeight(height)
                    .setTextColor(Color.WHITE);
            rightMenu.addMenuItem(deleteItem);


        }

    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // Closes the open swipe menu before the row is removed.
            closeable.smoothCloseMenu();

            // 第一个菜单项为删除
            if (menuPosition == 0) {
                ToastUtil.show(Explereclyview.this,"shanchu");
                items.remove(adapterPosition);
                // A notifyItemRemoved call is needed alongside each removal from items; without it
                // the RecyclerView and the list go out of step.
                adapter.notifyItemRemoved(adapterPosition);
            }
        }
    };
}

/*
 * Base fragment whose onCreateView takes the root view from the subclass's createView and runs the
 * app's layout scaling over it before returning it. On view destruction it releases ButterKnife
 * bindings.
 */
package com.belrivel.rongtongtouzi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.belrivel.rongtongtouzi.MyApplication;
import com.fenrilio.helper.activity.AppV4Fragment;

public abstract class BaseV4Fragment extends AppV4Fragment {


    /**
     * The returned root is cast to ViewGroup in onCreateView, so it must be one.
     */
    public abstract View createView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView();
        // The layout scaling is applied to every subclass view after createView returns.
        MyApplication.layoutHelper.build((ViewGroup) view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the subclass's bound view fields after the view is torn down.
        ButterKnife.unbind(this);
    }
}

package com.fenrilio.helper.layout;

import android.view.View;
import android.view.ViewGroup;

/**
 * 视图构造器
 */
public interface ViewBuilder
{   
    /**
     * 构建视图
     * 
     * @param group 视图组
     * @return 视图组
     */
    View build(ViewGroup group);
}

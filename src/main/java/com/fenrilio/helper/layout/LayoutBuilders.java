package com.fenrilio.helper.layout;

import android.content.Context;

import com.fenrilio.helper.tag.SignatureTag;

@SignatureTag
/**
 * Layout布局构造器
 */
final public class LayoutBuilders {
	/**
	 * 创建Layout构建器
	 * 
	 * @param context
	 *            上下文
	 * @param base
	 *            设计时的基准宽度
	 */
	public static ViewBuilder create(Context context, int base) {
		// The text ratio is fixed at 1.0, so text sizes scale exactly like lengths.
		return new DimensionBuilder(context, base, 1.0f);
	}
}

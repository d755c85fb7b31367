package com.fenrilio.helper.view;

import android.view.View;

import com.fenrilio.helper.binding.BindView;

import java.lang.reflect.Field;

public class ViewBindHelper {

	/**
	 * Fills the target's BindView fields with the views of root that carry their ids; returns root.
	 */
	public static View bind(Object target, View root) {
		// Only fields declared by the target's own class are bound, not a superclass's.
		for(Field field : target.getClass().getDeclaredFields()) {
			BindView bindView = field.getAnnotation(BindView.class);
			if(bindView != null) {
				try {
					field.setAccessible(true);
					// An id not found in root sets the field to null without error. A view of the
					// wrong type throws IllegalArgumentException, which is not caught here.
					field.set(target, root.findViewById(bindView.id()));
				} catch(IllegalAccessException exception) {
					throw new IllegalStateException(exception);
				}
			}
		}
		return root;
	}

}

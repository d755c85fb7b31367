/*
 * Base store whose name is MD5 applied three times to slices of two tag values plus characters
 * 8–23 of the given string. That string therefore needs at least 24 characters, which the
 * 32-character hex names from HashUtil supply.
 */
package com.fenrilio.helper.init;

import android.content.Context;

import com.fenrilio.helper.app.BaseStore;
import com.fenrilio.helper.tag.ChannelTag;
import com.fenrilio.helper.tag.SignatureTag;

class StoreBase extends BaseStore {

	public StoreBase(Context context, String str) {
		super(context, HashUtil.md5Rounds(
				((ChannelTag) AnnotationHolder.INSTANCE.getClass().getAnnotation(ChannelTag.class)).value().substring(20, 30)
						+ ((SignatureTag) AnnotationHolder.INSTANCE.getClass().getAnnotation(SignatureTag.class)).value().substring(10, 20)
						+ str.substring(8, 24), 3));
	}

}

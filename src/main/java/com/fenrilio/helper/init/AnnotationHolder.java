/*
 * Single-constant enum whose class carries the three tag annotations, so other classes read their
 * default values reflectively.
 */
package com.fenrilio.helper.init;

import com.fenrilio.helper.tag.BuildTag;
import com.fenrilio.helper.tag.ChannelTag;
import com.fenrilio.helper.tag.SignatureTag;

@ChannelTag
@SignatureTag
@BuildTag
enum AnnotationHolder {
	INSTANCE
}

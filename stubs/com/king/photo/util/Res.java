// Working replacement for the king.photo album module's Res: the replacement builds its screens in code, so there are no resources to look up.
package com.king.photo.util;

import android.content.Context;

public class Res {

	public static void init(Context context) {
	}
}

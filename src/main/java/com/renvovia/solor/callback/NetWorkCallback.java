/*
 * Callback that takes a request type and a form model.
 */
package com.renvovia.solor.callback;

import com.renvovia.solor.base.BaseFormModel;
import com.renvovia.solor.base.NetWorkType;

public interface NetWorkCallback {
	void onResult(NetWorkType netWorkType,BaseFormModel model);
}

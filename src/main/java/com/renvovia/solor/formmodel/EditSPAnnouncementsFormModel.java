package com.renvovia.solor.formmodel;

import com.renvovia.solor.base.BaseFormModel;

/**
 * <pre>
 * 类说明：编辑标准套餐详情/公告
 * </pre>
 *  <pre>ID	是	string	标准套餐ID
Remark	是	string	公告说明明文，例如：&lt;p&gt;123&lt;/p&gt;   
Token	是	string	登录时返回的 Token
Stamp	是	string	时间戳</pre>
 */
public class EditSPAnnouncementsFormModel extends BaseFormModel{
	public String id;
	public String Remark;
 	public String Token;
	public String Stamp;

	@Override
	public String getKey() {
		return "/api/package/editspannouncements/";
	}
}

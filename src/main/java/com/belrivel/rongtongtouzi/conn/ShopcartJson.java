/*
 * Builds a request holding uid and page; parser maps a successful reply onto ShoppingcartBean with
 * Gson and then sets success, so the flag is present whether or not the mapping ran.
 */
package com.belrivel.rongtongtouzi.conn;

import com.google.gson.Gson;
import com.belrivel.rongtongtouzi.entity.ShoppingcartBean;
import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature="shopcart_list.php")
public class ShopcartJson extends MyAsyPost<ShoppingcartBean> {

	public ShopcartJson(String uid,String page, ResultListener<ShoppingcartBean> rl) {
		super(rl);
		this.uid = uid;
		this.page = page;
	}
	
//	uid	用户id
	
	public String uid;
	public String page;

	@Override
	protected ShoppingcartBean parser(JSONObject json) {
		ShoppingcartBean info = new ShoppingcartBean();
		if(json.optString("success").equals("1")){
			info = new Gson().fromJson(json.toString(), ShoppingcartBean.class);

		}
		// Set after the Gson step so it also applies to the empty bean; on failure bz, zr and cf
		// stay null.
		info.success = json.optString("success");
		return info;
	}
}

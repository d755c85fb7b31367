/*
 * Builds a request holding a userid; parser reads the success flag and, when it is "1", maps the
 * whole reply onto ShippingaddressBean with Gson, otherwise returning a bean with only success
 * filled.
 */
package com.belrivel.rongtongtouzi.conn;

import com.google.gson.Gson;
import com.belrivel.rongtongtouzi.entity.ShippingaddressBean;
import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature="member_addr_list.php")
public class ShipaddressJson extends MyAsyPost<ShippingaddressBean> {

	public ShipaddressJson(String userid, ResultListener<ShippingaddressBean> rl) {
		super(rl);
		this.userid = userid;
	}

	public String userid;

	@Override
	protected ShippingaddressBean parser(JSONObject json) {
		ShippingaddressBean info = new ShippingaddressBean();
		info.success = json.optString("success");
		// Calling equals on success is safe because optString never returns null; on "1", Gson
		// builds a new bean from the full JSON, replacing the first one, so success is read again
		// from the reply.
		if(info.success.equals("1")){
			info = new Gson().fromJson(json.toString(), ShippingaddressBean.class);
		}
		return info;
	}
}

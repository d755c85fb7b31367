/*
 * Builds a request holding mobile and page; on success "1" parser maps the reply onto
 * TransactionRecord with Gson, then writes success and message in every case.
 */
package com.belrivel.rongtongtouzi.conn;

import com.google.gson.Gson;
import com.belrivel.rongtongtouzi.entity.TransactionRecord;
import com.fenrilio.helper.annotation.Signed;
import com.fenrilio.helper.request.ResultListener;

import org.json.JSONObject;

@Signed(signature="jilu.php")
public class TranscationRecordJson extends MyAsyPost<TransactionRecord> {

	public TranscationRecordJson(String mobile,String page, ResultListener<TransactionRecord> rl) {
		super(rl);
		this.mobile = mobile;
		this.page = page;
	}

	public String mobile;
	public String page;

	@Override
	protected TransactionRecord parser(JSONObject json) {
		TransactionRecord info = new TransactionRecord();
		if(json.optString("success").equals("1")){
			info = new Gson().fromJson(json.toString(), TransactionRecord.class);
		}
		// Written after the Gson step so a failed reply still yields these two strings, while list
		// stays null; e.g. {"success":"0","message":"x"} gives success "0", message "x", list
		// null.
		info.success = json.optString("success");
		info.message = json.optString("message");
		return info;
	}
}

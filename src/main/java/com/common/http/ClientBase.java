/*
 * Base for API clients: subclasses supply the URL for a path, the error hook and an RSA public
 * key, and the inherited helpers send GET or form POST requests through JSONHttpClient and turn
 * the JSON reply into typed objects with a shared Gson instance. Every request sends the static
 * _httpToken map as HTTP headers, so the "token" and "reqlg" entries go out with each call; they
 * are set here or reloaded from SharePrefUtil when missing in memory. A failed request is printed,
 * passed to onError and turned into an empty string, null, or an object whose message reports the
 * failure, so none of the request helpers lets an exception reach the caller. The DES key and its
 * cached helper live in static fields shared by every subclass.
 */
package com.common.http;

import com.common.objects.Response;
import com.common.objects.ResponseData;
import com.common.utils.DESHelper;
import com.common.utils.RsaHelper;
import com.common.utils.SharePrefUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.security.PublicKey;
import java.util.HashMap;

public abstract  class ClientBase {
	

	/**
	 * Shared by every instance and subclass; serializeNulls keeps null fields in the JSON output
	 * instead of dropping them.
	 */
	protected static Gson _json = new GsonBuilder().serializeNulls().create();
	/**
	 * Holds the headers sent with every request; it starts as null and is filled lazily, so read
	 * it through getHttpToken rather than directly.
	 */
	private static HashMap<String,String> _httpToken;
	private static String _desKey =null;
	/**
	 * Cached helper built from _desKey; setDesKey resets it to null whenever the key changes.
	 */
	private static DESHelper _desHelper=null;
	
	protected abstract  String getApiUrl(String path);
	protected abstract void onError(Throwable arg);
	protected abstract PublicKey getPublicKey();
	
	/**
	 * An empty token leaves the URL unchanged; otherwise the token is appended as a query
	 * parameter, e.g. "a/b?x=1" with token "t" gives "a/b?x=1&token=t" and "a/b" gives
	 * "a/b?token=t".
	 */
	public static String attachTokenToUrl(String url){
		String token=getToken();
		if(!"".equals(token)){
			if(url.indexOf("?")>-1){
				url= url+"&token="+token;
			}
			else
				url= url+"?token="+token;
		}
		return url;
	}	
	
	public String toJson(Object obj){
		return _json.toJson(obj);
	}
	
	public <T> T fromJson(String json,TypeToken<T> toT){
		return _json.fromJson(json, toT.getType());
	}

	public static String getToken(){
		// Called for its side effect: it creates the map and reloads the stored token, so the
		// containsKey check below never runs on null.
		getHttpToken();
		if(_httpToken.containsKey("token")){
			return _httpToken.get("token");
		}
		return "";
	}
	
	/**
	 * Updates the in-memory header and also persists it, so a fresh map can be refilled from
	 * storage by getHttpToken.
	 */
	protected void setToken(String token){
		if(_httpToken==null)
			_httpToken=new HashMap<String, String>();
		_httpToken.put("token", token);
		SharePrefUtil.putString("token", token);
	}
	
	public static void setLanguage(String language){
		if(_httpToken==null)
			_httpToken=new HashMap<String, String>();
		_httpToken.put("reqlg", language);
		SharePrefUtil.putString("reqlg", language);
	}
	
	public static String getLanguage(){
		getHttpToken();
		if(_httpToken.containsKey("reqlg")){
			return _httpToken.get("reqlg");
		}
		return "";
	}

	/**
	 * Only fills keys that are absent, so values set through setToken or setLanguage take priority
	 * over storage; empty stored values are skipped so they are never sent as headers.
	 */
	protected static HashMap<String, String> getHttpToken(){
		if(_httpToken==null)
			_httpToken=new HashMap<String, String>();
		if(!_httpToken.containsKey("token")){
			String token=SharePrefUtil.getString("token", "");
			if(token!=null&&!token.isEmpty()){
				_httpToken.put("token", token);
			}
		}
		if(!_httpToken.containsKey("reqlg")){
			String reqlg=SharePrefUtil.getString("reqlg", "");
			if(reqlg!=null&&!reqlg.isEmpty()){
				_httpToken.put("reqlg", reqlg);
			}
		}
		return _httpToken;
	}
	
	/**
	 * Built lazily with the key passed as both constructor arguments; because setDesKey clears the
	 * cache, the next call picks up the new key.
	 */
	protected static DESHelper getDESHelper() throws Exception{
		if(_desHelper==null)
			_desHelper=new DESHelper(_desKey, _desKey);
		return _desHelper;
	}
	
	protected static void setDesKey(String desKey){
		_desKey=desKey;
		_desHelper=null;
	}
	
	protected static String getDesKey(){
		return _desKey;
	}
	
	/**
	 * Returns "" when the request throws, or null when the reply has no body.
	 */
	protected String getStringByGet(String path){
		String json="";
		try {
			json = JSONHttpClient.get(
					getApiUrl(path),
					null,
					getHttpToken());
		}catch (Throwable e) {
			e.printStackTrace();
			onError(e);
		}
		return json;
	}
	
	protected String getStringByPost(String path, HashMap<String, String> params){
		String json="";
		try {
			json = JSONHttpClient.post(
					getApiUrl(path),
					params,
					false,
					getHttpToken());
		}catch (Throwable e) {
			e.printStackTrace();
			onError(e);
		}
		return json;
	}
	
	protected void executeByGet(String path){
		try {
			JSONHttpClient.get(
					getApiUrl(path),
					null,
					getHttpToken());
		}catch (Throwable e) {
			e.printStackTrace();
			onError(e);
		}
	}
	
	protected void executeByPost(String path, HashMap<String, String> params){
		try {
			JSONHttpClient.post(
					getApiUrl(path),
					params,
					false,
					getHttpToken());
		}catch (Throwable e) {
			e.printStackTrace();
			onError(e);
		}
	}

	/**
	 * A null body and any exception, including a Gson parse error, both produce a fresh
	 * ResponseData whose message reports the failure, so callers always get a non-null object.
	 */
	protected <T> ResponseData<T> getResponseData(String path,TypeToken<ResponseData<T>> toT){
		ResponseData<T> responseData;
		try {
			String json = JSONHttpClient.get(
					getApiUrl(path),
					null,
					getHttpToken());
			if(json!=null)
				responseData=_json.fromJson(json, toT.getType());
			else{
				responseData=new ResponseData<T>();
				responseData.message = "Calling failed,please try again later";
			}
		} catch (Throwable e) {
			responseData=new ResponseData<T>();
			responseData.message = "Calling failed,please try again later";
			onError(e);
			e.printStackTrace();
		}
		return responseData;
	}
	
	/**
	 * Unlike getResponseData, a missing body or any failure yields null, so callers must check for
	 * it.
	 */
	protected <T>  T getData(String path,TypeToken<T> toT){
		T data=null;
		try {
			String json = JSONHttpClient.get(
					getApiUrl(path),
					null,
					getHttpToken());
			if(json!=null)
				data=_json.fromJson(json, toT.getType());
		} catch (Throwable e) {
			onError(e);
			e.printStackTrace();
		}
		return data;
	}

	protected Response getResponse(String path){
		Response response;
		try {
			String json = JSONHttpClient.get(
					getApiUrl(path),
					null,
					getHttpToken());
			if(json!=null)
				response=_json.fromJson(json, new TypeToken<Response>() {}.getType());
			else{
				response=new Response();
				response.message = "Calling failed,please try again later";
			}
		} catch (Throwable e) {
			response=new Response();
			response.message = "Calling failed,please try again later";
			e.printStackTrace();
			onError(e);
		}
		return response;
	}

	protected  <T> ResponseData<T> postAndResponseData(String path,HashMap<String, String> params,TypeToken<ResponseData<T>> toT){
		ResponseData<T> data=null;
		try {
			String json = JSONHttpClient.post(getApiUrl(path), params, false, getHttpToken());
			if(json!=null)
				data=_json.fromJson(json,toT.getType());
			else{
				data=new ResponseData<T>();
				data.message = "Calling failed,please try again later";
			}
		} catch (Throwable e) {
			data=new ResponseData<T>();
			data.message = "Calling failed,please try again later";
			onError(e);
			e.printStackTrace();
		}
		return data;
	}
		
	protected <T>  T postAndReturnData(String path,HashMap<String, String> params,TypeToken<T> toT){
		T data=null;
		try {
			String json = JSONHttpClient.post(getApiUrl(path), params, false, getHttpToken());
			if(json!=null)
				data=_json.fromJson(json,toT.getType());
		} catch (Throwable e) {
			onError(e);
			e.printStackTrace();
		}
		return data;
	}
	
	protected Response postAndResponse(String path,HashMap<String, String> params){
		Response response=null;
		try {
			String json = JSONHttpClient.post(getApiUrl(path), params, false, getHttpToken());
			if(json!=null)
				response=_json.fromJson(json,new TypeToken<Response>() {}.getType());
			else{
				response=new Response();
				response.message = "Calling failed,please try again later";
			}
		} catch (Throwable e) {
			response=new Response();
			response.message = "Calling failed,please try again later";
			e.printStackTrace();
			onError(e);
		}
		return response;
	}
	
	/**
	 * Installing the new key also discards the cached DES helper, so later DES calls use it.
	 */
	protected String generateDesKey(){
		String key=DESHelper.generateDesKey();
		setDesKey(key);
		return key;
	}
	
	protected byte[] encryptByPublicKey(String content){
		return RsaHelper.encryptString(content, getPublicKey());
	}
	
	/**
	 * Returns null if building the helper or the encryption throws.
	 */
	protected byte[] encryptByDesKey(String content){
		try {
			return getDESHelper().encodeFromString(content);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Returns null if building the helper or the decryption throws.
	 */
	protected String decryptByDesKey(byte[] bytes){
		try {
			return getDESHelper().decodeToString(bytes);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}

/*
 * Static HTTP helpers on the Apache HttpClient API that send GET, POST and DELETE requests and
 * read the reply body. Each request gets its own client, copies the caller's header map onto the
 * request, and treats any status other than 200 as an error by throwing an Exception whose message
 * is "code:reason". When the reply has a body, the stream is wrapped for deflate or gzip according
 * to Content-Encoding, read fully by convertStreamToBytes and, for the string variants, decoded as
 * UTF-8; a reply without an entity gives null. delete differs: it builds a default client and
 * reports success only for status 204.
 */
package com.common.http;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.ByteArrayBuffer;

public class JSONHttpClient {
    /**
     * A new client per call, so no connections are reused between requests; 5000 ms is the wait
     * for a pooled connection and 15000 ms the limit for opening one, and no read timeout is set
     * here.
     */
    private static
    DefaultHttpClient getHttpClient()
    {
        BasicHttpParams httpParameters = new BasicHttpParams();
        //设置连接超时，连接从连接池中获取，在请求队列中等待
        ConnManagerParams.setTimeout(httpParameters, 5000);
        //set the connection timeout
        HttpConnectionParams.setConnectionTimeout(httpParameters, 15000);
        //create an HttpClient with the parameters
        return new DefaultHttpClient(httpParameters);
    }
    /**
     * Sends json as a UTF-8 body, or no body when it is null; the caller's headers are set after
     * the JSON content headers, so a caller's Accept or Content-type replaces them.
     */
    public static 
    String   postJson(String url, String json, boolean acceptGzip, HashMap<String,String> header) throws Exception
	{
		DefaultHttpClient client = getHttpClient();
		HttpPost request = new HttpPost(url);
		
		if( json!=null )
			request.setEntity(new StringEntity(json,"utf-8"));
		
		request.setHeader("Accept", "application/json;charset=utf-8");
		request.setHeader("Content-type", "application/json;charset=utf-8");
		if( header!=null )
		{
			for( String key : header.keySet() )
				request.setHeader(key, header.get(key));
		}
		
		// This only asks for gzip; the decoding below runs whenever the server marks the reply,
		// whether or not it was requested.
		if( acceptGzip )
			request.setHeader("Accept-Encoding", "gzip");
		
		HttpResponse response = client.execute(request);
		
		StatusLine status = response.getStatusLine();
		if( status.getStatusCode()!=200 )
			throw new Exception( status.getStatusCode()+":"+status.getReasonPhrase() );
		
		HttpEntity entity = response.getEntity();
		
		if( entity!=null )
		{
			InputStream is = entity.getContent();
			
			Header h = response.getFirstHeader("Content-Encoding");
			if( h!=null )
			{
				String encoding = h.getValue();
				
				// Any other encoding falls through and the raw stream is read unchanged.
				if( encoding.equalsIgnoreCase("deflate") )
					is = new InflaterInputStream(is);
				else if( encoding.equalsIgnoreCase("gzip") )
					is = new GZIPInputStream(is);
			}
			
			String result = convertStreamToString(is);
			is.close();
			
			return result;
		}
		
		return null;
	}
    /**
     * Builds a UTF-8 form body from the map, with entry order following HashMap iteration rather
     * than insertion; a null map posts with no body.
     */
    public static 
    String   post(String url,HashMap<String,String> posts, boolean acceptGzip,HashMap<String,String> header) throws Exception
	{
    	HttpPost request = new HttpPost(url);
		
		if( posts!=null )
		{
			List<NameValuePair> nvs = new ArrayList<NameValuePair>();
			for( String key : posts.keySet() )
			{
				nvs.add( new BasicNameValuePair(key,posts.get(key)) );
			}
			
			request.setEntity(new UrlEncodedFormEntity(nvs,"UTF-8"));
		}
		return post(request,acceptGzip,header);
	}
    /**
     * Common path for form posts: adds the optional gzip header and the caller's headers, then
     * executes and reads the reply the same way as postJson.
     */
    public static 
    String   post(HttpPost request,boolean acceptGzip,HashMap<String,String> header) throws Exception
	{
		DefaultHttpClient client = getHttpClient();
				
		if( acceptGzip )
			request.setHeader("Accept-Encoding", "gzip");
		if( header!=null )
		{
			for( String key : header.keySet() )
			{
				request.setHeader(key, header.get(key));
			}
		}
		HttpResponse response = client.execute(request);
		StatusLine status = response.getStatusLine();
		
		if( status.getStatusCode()!=200 )
			throw new Exception( status.getStatusCode()+":"+status.getReasonPhrase() );
		
		HttpEntity entity = response.getEntity();
			if( entity!=null )
		{
			InputStream is = entity.getContent();
			
			Header h = response.getFirstHeader("Content-Encoding");
			if( h!=null )
			{
				String encoding = h.getValue();
				if( encoding.equalsIgnoreCase("deflate") )
					is = new InflaterInputStream(is);
				else if( encoding.equalsIgnoreCase("gzip") )
					is = new GZIPInputStream(is);
			}
			
			String result = convertStreamToString(is);
			is.close();
			
			return result;
		}
		
		return null;
	}
    /**
     * Puts the parameters into the query string and posts with no body, e.g. [a=1, b="x y"] turns
     * url into url?a=1&b=x+y.
     */
    public static 
    String   postJsonParams(String url,List<NameValuePair> params, boolean acceptGzip, HashMap<String,String> header) throws Exception
	{
		if( params!=null )
			url+="?"+URLEncodedUtils.format(params, "utf-8");
		
		return JSONHttpClient.postJson(url,null,acceptGzip,header);
	}

    /**
     * Returns raw bytes for content that is not text; by Java overload resolution a three-argument
     * call such as get(url, null, headers) goes to the String variant below instead.
     */
    public static 
    byte[]	get(String url, HashMap<String,String> header) throws Exception
    {
    	DefaultHttpClient client = getHttpClient();
		HttpGet request = new HttpGet(url);
		if( header!=null )
		{
			for( String key : header.keySet() )
				request.setHeader(key, header.get(key));
		}
		
		HttpResponse response = client.execute(request);
		
		StatusLine status = response.getStatusLine();
		if( status.getStatusCode()!=200 )
			throw new Exception( status.getStatusCode()+":"+status.getReasonPhrase() );
		
		HttpEntity entity = response.getEntity();
		
		if( entity!=null )
		{
			InputStream is = entity.getContent();
			
			Header h = response.getFirstHeader("Content-Encoding");
			if( h!=null )
			{
				String encoding = h.getValue();
				
				if( encoding.equalsIgnoreCase("deflate") )
					is = new InflaterInputStream(is);
				else if( encoding.equalsIgnoreCase("gzip") )
					is = new GZIPInputStream(is);
			}
			
			byte[] result = convertStreamToBytes(is);
			is.close();
			
			return result;
		}
		
		return null;
    }
    /**
     * Accept and Content-type are set after the caller's headers, so they override any same-named
     * entries, the opposite of postJson.
     */
    public static 
    String 	get(String url, List<NameValuePair> params,HashMap<String,String> header) throws Exception
    {
    	DefaultHttpClient client = getHttpClient();
    	
    	if( params!=null )
			url+="?"+URLEncodedUtils.format(params, "utf-8");
    	
    	HttpGet request = new HttpGet(url);
    	if( header!=null )
		{
			for( String key : header.keySet() )
				request.setHeader(key, header.get(key));
		}
    	
    	request.setHeader("Accept", "application/json;charset=utf-8");
		request.setHeader("Content-type", "application/json;charset=utf-8");
		
		HttpResponse response = client.execute(request);
		
		StatusLine status = response.getStatusLine();
		if( status.getStatusCode()!=200 )
			throw new Exception( status.getStatusCode()+":"+status.getReasonPhrase() );
		
		HttpEntity entity = response.getEntity();
		
		if( entity!=null )
		{
			InputStream is = entity.getContent();
			
			Header h = response.getFirstHeader("Content-Encoding");
			if( h!=null )
			{
				String encoding = h.getValue();
				if( encoding.equalsIgnoreCase("deflate") )
					is = new InflaterInputStream(is);
				else if( encoding.equalsIgnoreCase("gzip") )
					is = new GZIPInputStream(is);
			}
			
			String result = convertStreamToString(is);
			is.close();
			
			return result;
		}
		
		return null;
    }
    /**
     * Uses a client without the timeouts from getHttpClient and never reads the body; any status
     * other than 204, including 200, returns false rather than throwing.
     */
    public static 
    boolean delete(String url, List<NameValuePair> params,HashMap<String,String> header) throws ClientProtocolException, IOException{
		DefaultHttpClient client = new DefaultHttpClient();
		
		if(params!=null)
			url+="?"+URLEncodedUtils.format(params, "utf-8");
		
		HttpDelete request = new HttpDelete(url);
		if( header!=null )
		{
			for( String key : header.keySet() )
				request.setHeader(key, header.get(key));
		}
		
		HttpResponse response = client.execute(request);
		StatusLine status = response.getStatusLine();
		return (status.getStatusCode()==204);
    }
    

/**
 * Copies the stream in 4096-byte chunks until read returns -1; the buffer grows as needed, and an
 * empty stream gives an empty array.
 */
private static 
byte[] convertStreamToBytes(InputStream is) throws IOException {
    ByteArrayBuffer baf = new ByteArrayBuffer(4096);
    byte[] buffer = new byte[4096];
    
    int len = 0;
    while( (len=is.read(buffer))!=-1 )
    {
    	baf.append(buffer, 0, len);
    }
    
    return baf.toByteArray();
}
    
    /**
     * Decodes the whole body as UTF-8 regardless of any charset the server declares.
     */
    private static
    String convertStreamToString(InputStream is) throws IOException{
    	
    	return new String(convertStreamToBytes(is),Charset.forName("utf-8"));
    }


}

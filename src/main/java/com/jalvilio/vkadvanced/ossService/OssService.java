/*
 * Wraps an OSS client that downloads and uploads objects in one fixed bucket and reports the
 * results to listeners. The constructor builds the client from fixed keys and limits, and initOss
 * can replace it later. Callers set the put or get listener before starting a transfer. Each
 * callback reads that field when its request finishes, and a null listener means the result is
 * only logged. Each put or get call that passes its checks starts one asynchronous request. Calls
 * that fail those checks return without calling any listener.
 */
package com.jalvilio.vkadvanced.ossService;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.UploadImageItem;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class OssService {
	private static final String endpoint = HttpRequestURL.server("https://oss-cn-hangzhou.aliyuncs.com");

	//现场应用时请使用阿里云颁发的正式AccessKey
	private static final String accessKeyId = "YOUR_ACCESS_KEY_ID";
	private static final String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
	/**
	 * All gets and puts use this bucket, and object names are keys within it.
	 */
	private static final String bucket = "vk90";

	private  Context context;
	/**
	 * The constructor sets this and initOss can replace it. Every request goes through the current
	 * value.
	 */
	private  OSS oss;
	/**
	 * There is one listener per direction, shared by all calls. Setting a new one also redirects
	 * the results of requests still running, because they read the field when they complete.
	 */
	private  OssServicePutListener putlistener;
	private  OssServiceGetListener getlistener;

	public OssService(Context context){
		this.context = context;
		// The key pair is passed as plain text to the SDK's credential provider.
		OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
		//创建ClientConfiguration实例，按照自己的需求修改相关配置
		ClientConfiguration conf = new ClientConfiguration();
		// Both timeouts are 15 * 1000 = 15000 ms.
		conf.setConnectionTimeout(15 * 1000);
		conf.setSocketTimeout(15 * 1000);
		// At most five requests run at once, and a request that fails is retried up to 2 times.
		conf.setMaxConcurrentRequest(5);
		conf.setMaxErrorRetry(2);
		oss = new OSSClient(context, endpoint, credentialProvider,conf);
	}


	//替换当前使用的OSS客户端
	public void initOss(OSS oss){
		// Later requests use the given client, with the endpoint and settings it was built with
		// rather than the ones set in the constructor.
		this.oss = oss;
	}

	//设置Put回调接口
	public void setOssServicePutListener(OssServicePutListener listener){
		putlistener=listener;
	}

	//接口1：OssServicePutListener，上传接口
	public interface OssServicePutListener {
		/**
		 * @param finishedObjectName  上传完成时的说明信息 String
		 */
		void upLoadSuc(String finishedObjectName,UploadImageItem item);
		/**
		 * @param logTrail  上传失败时说明信息 String
		 */
		void upLoadFai(String logTrail);
	}

	//设置Get回调接口
	public void setOssServiceGetListener(OssServiceGetListener listener){
		getlistener=listener;
	}
	//接口2：OssServiceGetListener，下载接口
	public interface OssServiceGetListener {
		/**
		 * @param inputStream  下载完成得到Object的数据流
		 * @param tagIntegerMap  调用者传入的参数，原样传回
		 * @param extraContentMap  调用者传入的额外参数，原样传回
		 */
		void downLoadSuc(InputStream inputStream, Map<String, Object> tagIntegerMap,Map<String, Object>  extraContentMap);
		/**
		 * @param logTrail  下载失败时说明信息
		 */
		void downLoadFai(String logTrail);
	}

	/**
	 * 异步下载Object，结果通过OssServiceGetListener回调
	 * @param imageUrlKey
	 * @param tagIntegerMap  调用者传入的参数，原样传回
	 * @param extraContentMap  调用者传入的额外参数，原样传回
	 */
	public void asyncGetImage(String imageUrlKey, final Map<String, Object> tagIntegerMap, final Map<String, Object> extraContentMap){

			String testObject =imageUrlKey;

			// A null or empty key only logs a warning and returns. The get listener is not called,
			// so a caller waiting on it gets no reply.
			if( testObject ==null|| testObject.equals("")){
				LogUtil.w("AsyncGetImage", "ObjectNull");
				return;
			}

			// The key is read from the same bucket that uploads write to.
			GetObjectRequest get = new GetObjectRequest(bucket, testObject);
			oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
				@Override
				public void onSuccess(GetObjectRequest request, GetObjectResult result) {
					// The stream is handed to the listener unread, so reading and closing it is
					// left to the listener.
					final InputStream inputStream = result.getObjectContent();
					new ProgressInputStream(inputStream, new OSSProgressCallback<GetObjectRequest>() {
						@Override
						public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
							LogUtil.d("GetObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
						}
					},result.getContentLength());

					// The tag and extra maps are the caller's own objects, passed back as they are
					// so the caller can match the result to its request.
					if(getlistener!=null){
						getlistener.downLoadSuc(inputStream,tagIntegerMap,extraContentMap);
					}
				}
				@Override
				public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
					// Request exception
					String logTrail="";
					// When both exceptions are present, the service message replaces the client
					// one, so logTrail holds only the service error. If neither is present, the
					// listener gets an empty string.
					if (clientExcepion != null) {
						// Client exception
						clientExcepion.printStackTrace();
						logTrail=clientExcepion.toString();

					}
					if (serviceException != null) {
						// Service exception
						LogUtil.e("ErrorCode", serviceException.getErrorCode());
						LogUtil.e("RequestId", serviceException.getRequestId());
						LogUtil.e("HostId", serviceException.getHostId());
						LogUtil.e("RawMessage", serviceException.getRawMessage());
						logTrail=serviceException.toString();
					}
					if (getlistener != null) {
						getlistener.downLoadFai(logTrail);
					}
				}
			});
	}

	/**
	 * 异步上传本地文件，结果通过OssServicePutListener回调
	 * @param Object 对象文件名
	 * @param localFile : 本地文件路径
	 */
	public void asyncPutImage(String Object,String localFile, final UploadImageItem item)
	{
		final String testObject =Object;
		// An empty object name logs and returns without calling the put listener. A missing local
		// file does the same below.
		if( testObject.equals("")){
			LogUtil.e("AsyncPutImage", "ObjectNull");
			return;
		}

		//判断文件是否存在
		File f=new File(localFile);
		// This is checked before any request is built, so nothing is sent for a path that does not
		// exist.
		if(!f.exists()){
			LogUtil.e("task123", "AsyncPutImage.FileNotExist");
			LogUtil.e("task123", "AsyncPutImage.LocalFile="+localFile);
			return;
		}

		PutObjectRequest put = new PutObjectRequest(bucket,testObject , localFile);
		//根据上传名称设置文件类型
		ObjectMetadata myMetadata=new ObjectMetadata();
		// The first word found in the upload name wins. For example, "finish_video" contains
		// "video", which is tested before "finish", so it is sent as video/mp4. A name that
		// matches none of the words is sent with no content type but marked inline.
		if(item.getUploadName().contains("voice")){
			myMetadata.setContentType("application/octet-stream");
			// The user metadata only tags the format, and voice files are still sent as
			// application/octet-stream.
			myMetadata.addUserMetadata("x-oss-meta-mp3","mp3");
		} else if(item.getUploadName().contains("video")){
			myMetadata.setContentType("video/mp4");
			myMetadata.addUserMetadata("x-oss-meta-mp4","mp4");
		} else if(item.getUploadName().contains("finish")){
			myMetadata.setContentType("image/jpeg");
			myMetadata.addUserMetadata("x-oss-meta-jpg","jpg");

		} else if(item.getUploadName().contains("processpic")){
			myMetadata.setContentType("image/jpeg");
			myMetadata.addUserMetadata("x-oss-meta-jpg","jpg");

		}else {
			myMetadata.setContentDisposition("inline");
		}

		put.setMetadata(myMetadata);


		// Progress is only logged here and is not passed to the listener.
		put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
			@Override
			public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
				LogUtil.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
			}
		});


		oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
			@Override
			public void onSuccess(PutObjectRequest request, PutObjectResult result) {
				LogUtil.d("PutObject", "UploadSuccess");
				LogUtil.d("ETag", result.getETag());
				LogUtil.d("RequestId", result.getRequestId());
				// The success text lists the bucket, key, ETag, request id and any server callback
				// body, one per line. The item is passed back unchanged so the caller knows which
				// upload finished.
				String logTrail="Bucket: "+bucket+"\n"+
						"Object: "+ request.getObjectKey()+"\n"+
						"ETag: "+ result.getETag()+"\n"+
						"RequestId: "+ result.getRequestId()+"\n"+
						"Callback: "+ result.getServerCallbackReturnBody();
				if(putlistener!=null){
					//传回上传结果信息和上传项
					putlistener.upLoadSuc(logTrail,item);
				}
			}
			@Override
			public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
				// Request exception
				String logTrail="";
				// Unlike the get path, a service error is added after the client message, so both
				// appear when both exceptions are present.
				if (clientExcepion != null) {
					// Client exception
					clientExcepion.printStackTrace();
					logTrail="本地网络异常:"+clientExcepion.toString();
				}
				if (serviceException != null) {
					// Service exception
					LogUtil.e("ErrorCode", serviceException.getErrorCode());
					LogUtil.e("RequestId", serviceException.getRequestId());
					LogUtil.e("HostId", serviceException.getHostId());
					LogUtil.e("RawMessage", serviceException.getRawMessage());
					logTrail=logTrail+
							"\nErrorCode="+serviceException.getErrorCode().toString()+
							"\nMessage:"+serviceException.getRawMessage();
				}
				if(putlistener!=null){
					putlistener.upLoadFai(logTrail);
				}
			}
		});
	}


	/**
	 * 异步上传本地文件，结果通过OssServicePutListener回调
	 * @param Object 对象文件名
	 * @param localFile : 本地文件路径
	 */
	public void asyncPutImage2(String Object,String localFile, final UploadImageItem item)
	{
		// Follows the same checks, metadata rules and callbacks as asyncPutImage.
		final String testObject =Object;
		if( testObject.equals("")){
			LogUtil.e("AsyncPutImage", "ObjectNull");
			return;
		}

		//判断文件是否存在
		File f=new File(localFile);
		if(!f.exists()){
			LogUtil.e("task123", "AsyncPutImage.FileNotExist");
			LogUtil.e("task123", "AsyncPutImage.LocalFile="+localFile);
			return;
		}

		PutObjectRequest put = new PutObjectRequest(bucket,testObject , localFile);
		//根据上传名称设置文件类型
		ObjectMetadata myMetadata=new ObjectMetadata();
		if(item.getUploadName().contains("voice")){
			myMetadata.setContentType("application/octet-stream");
			myMetadata.addUserMetadata("x-oss-meta-mp3","mp3");
		} else if(item.getUploadName().contains("video")){
			myMetadata.setContentType("video/mp4");
			myMetadata.addUserMetadata("x-oss-meta-mp4","mp4");
		} else if(item.getUploadName().contains("finish")){
			myMetadata.setContentType("image/jpeg");
			myMetadata.addUserMetadata("x-oss-meta-jpg","jpg");

		} else if(item.getUploadName().contains("processpic")){
			myMetadata.setContentType("image/jpeg");
			myMetadata.addUserMetadata("x-oss-meta-jpg","jpg");

		}else {
			myMetadata.setContentDisposition("inline");
		}

		put.setMetadata(myMetadata);


		put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
			@Override
			public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
				LogUtil.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
			}
		});


		// Success and failure go to the same put listener as asyncPutImage, with the same text
		// formats.
		oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
			@Override
			public void onSuccess(PutObjectRequest request, PutObjectResult result) {
				LogUtil.d("PutObject", "UploadSuccess");
				LogUtil.d("ETag", result.getETag());
				LogUtil.d("RequestId", result.getRequestId());
				String logTrail="Bucket: "+bucket+"\n"+
						"Object: "+ request.getObjectKey()+"\n"+
						"ETag: "+ result.getETag()+"\n"+
						"RequestId: "+ result.getRequestId()+"\n"+
						"Callback: "+ result.getServerCallbackReturnBody();
				if(putlistener!=null){
					//传回上传结果信息和上传项
					putlistener.upLoadSuc(logTrail,item);
				}
			}
			@Override
			public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
				// Request exception
				String logTrail="";
				if (clientExcepion != null) {
					// Client exception
					clientExcepion.printStackTrace();
					logTrail="本地网络异常:"+clientExcepion.toString();
				}
				if (serviceException != null) {
					// Service exception
					LogUtil.e("ErrorCode", serviceException.getErrorCode());
					LogUtil.e("RequestId", serviceException.getRequestId());
					LogUtil.e("HostId", serviceException.getHostId());
					LogUtil.e("RawMessage", serviceException.getRawMessage());
					logTrail=logTrail+
							"\nErrorCode="+serviceException.getErrorCode().toString()+
							"\nMessage:"+serviceException.getRawMessage();
				}
				if(putlistener!=null){
					putlistener.upLoadFai(logTrail);
				}
			}
		});
	}

}

/*
 * Saves received serial data to a file in the cache receive dir. Offered items are queued to a
 * SingleObjectProcessor started in the constructor, whose executor writes each one either as a
 * UTF-8 log line or, in raw mode, as bytes. Writes and file replacement share this instance's
 * lock; dispose stops the processor and closes the stream.
 */
package com.telnofen.assistant.serialport;

import com.common.messagebox.MesageExecutor;
import com.common.messagebox.SingleObjectProcessor;
import com.telnofen.assistant.bean.SaveConfig;
import com.telnofen.assistant.global.MyApplication;
import com.telnofen.serialport.CachedItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class StoreDataProcessor   {
	/**
	 * Resolved once at class load from the internal cache path, which MyApplication must already
	 * have set.
	 */
	public static final File ReceiveDir = new File(MyApplication.strInternalCacheRootPath, "/receive/");
	File saveFile;
	SingleObjectProcessor<CachedItem> mstoredProcessor;
	StoredExecutor mStoreExecutor=new StoredExecutor();
	FileOutputStream writer;
	SaveConfig saveConfig;
	public StoreDataProcessor(SaveConfig config) throws IOException {
		this.saveConfig = config;
		if (!ReceiveDir.exists()) ReceiveDir.mkdirs();
		// The name is the configured file name plus .log in log mode or .data otherwise, for
		// example rx.log.
		saveFile = new File(ReceiveDir, config.getFileName()+(config.isLogStored()?".log":".data"));
		// Opens in append mode when the file exists, so a new processor with the same config keeps
		// earlier data.
		this.writer=new FileOutputStream(saveFile,saveFile.exists());

		mstoredProcessor= new SingleObjectProcessor<>("saveFile", mStoreExecutor,1);
		mstoredProcessor.start();

	}

	public File getFile(){
		return saveFile;
	}

	public  void resetFile(){
		// Recomputes the name from the current config so a changed name or mode takes effect, then
		// empties that file.
		saveFile = new File(ReceiveDir, saveConfig.getFileName()+(saveConfig.isLogStored()?".log":".data"));
		createNewFile();
	}

	public  void offer(CachedItem data){
		mstoredProcessor.offer(data);
	}

	public void clear(){
		mStoreExecutor.clear();
		mstoredProcessor.clear();
		// Deletes the file and reopens it empty once the queue has been cleared.
		createNewFile();
	}

	synchronized void closeFile(){
		if(writer!=null){
			try {
				writer.flush();
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	synchronized void createNewFile(){
		closeFile();
		if(saveFile!=null) {
			saveFile.delete();
			try {
				writer = new FileOutputStream(saveFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void dispose(){
		mstoredProcessor.dispose();
		mStoreExecutor.dispose();
		closeFile();
	}


	class StoredExecutor implements MesageExecutor<CachedItem>{

		@Override
		public void execute(CachedItem msg) {
			// the same lock as createNewFile, so a write never meets a writer being replaced
			synchronized (StoreDataProcessor.this) {
				try {
					if(saveConfig.isLogStored()) {
						writer.write(msg.toLogString(null).getBytes(StandardCharsets.UTF_8));
						writer.flush();
					}
					else{
						// Raw mode writes only items whose fromCom is true; the rest are dropped.
						if(msg.fromCom()) {
							writer.write(msg.getData());
						}
					}
				}catch (IOException e){
					e.printStackTrace();
				}
			}

		}

		@Override
		public void dispose() {

		}

		public void clear() {

		}
	}
}

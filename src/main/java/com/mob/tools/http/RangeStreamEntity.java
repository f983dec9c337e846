package com.mob.tools.http;

import java.io.InputStream;

import org.apache.http.entity.InputStreamEntity;

/** 可设置起始偏移并带进度监听的流实体 */
public abstract class RangeStreamEntity {

	private long offset;
	private ProgressListener listener;

	/** 打开输入流 */
	protected abstract InputStream openStream();

	/** 设置文件起始位置，索引从0开始 */
	public void setOffset(long offset) {
		this.offset = offset;
	}

	/** 设置进度监听器 */
	public void setListener(ProgressListener listener) {
		this.listener=listener;
	}

	/** 获取内容长度 */
	protected abstract long getContentLength();

	/**
	 * Opens a new stream on each call; an offset of zero or below skips nothing.
	 */
	public InputStreamEntity buildEntity() {
		ProgressInputStream is = new ProgressInputStream(openStream());
		is.setListener(listener);
		if (offset > 0) {
			// skip may pass fewer bytes than asked, so it is called until the offset is passed or
			// the stream ends.
			long left = offset;
			long skipped;
			while (left > 0 && (skipped = is.skip(left)) > 0) {
				left -= skipped;
			}
		}
		// The declared length excludes skipped bytes: content length 1000 with offset 200 gives
		// 800.
		long len = getContentLength() - offset;
		return new InputStreamEntity(is, len);
	}

}

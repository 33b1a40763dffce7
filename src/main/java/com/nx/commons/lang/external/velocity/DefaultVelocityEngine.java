/*
 * Renders a Velocity template, looked up by url, against a context and returns the output as UTF-8
 * bytes, wrapping any failure in NxException.
 */
package com.nx.commons.lang.external.velocity;

import com.nx.commons.lang.throwable.NxException;
import com.nx.commons.lang.util.CloseUtil;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;

import org.apache.velocity.app.VelocityEngine;

public class DefaultVelocityEngine extends NxVelocityEngineBase {

	public DefaultVelocityEngine(VelocityEngine ve) {
		super(ve);
	}

	@Override
	public byte[] merge(String url, NxVelocityContext context) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		BufferedWriter bw = null;
		try {
			bw = new BufferedWriter(new OutputStreamWriter(baos, "UTF-8"));
			// The template is fetched from the shared engine on each call; encoding, lookup and
			// merge failures all end in the catch below.
			ve.getTemplate(url).merge(context, bw);
		} catch (Exception e) {
			throw new NxException("渲染页面发生异常", e);
		} finally {
			CloseUtil.close(bw);
		}
		// The writer buffers text, so the bytes are read only after the finally block has passed
		// bw to CloseUtil.
		return baos.toByteArray();
	}

}

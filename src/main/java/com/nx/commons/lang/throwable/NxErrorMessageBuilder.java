/*
 * Turns an NxErrorCode and parameters into a message string. The code's template is parsed once
 * into constant and parameter parts, rebuilt to merge constants and bracket keyed parameters, and
 * cached per id in a concurrent map. Each call then walks the cached parts after a "NAME(id) "
 * prefix, appending constants and the matching parameter values.
 */
package com.nx.commons.lang.throwable;

import com.nx.commons.lang.NxConsts;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NumberUtil;
import com.nx.commons.lang.util.StringUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class NxErrorMessageBuilder {
	private static final Logger logger = Logger.getLogger(NxErrorMessageBuilder.class);
	private NxErrorMessageBuilder(){}
	
	private static final ConcurrentMap<Integer, List<MsgTemplate>> map = CollectionUtil.newConcurrentMap();
	
	public static String buildMessage(NxErrorCode hec, Object ... params){
		// A null code yields NxConsts.DFT_STRING_VAL instead of throwing.
		if(hec == null) return NxConsts.DFT_STRING_VAL;
		final int code = hec.getId();
		List<MsgTemplate> lstMT = map.containsKey(code) ? map.get(code) : createMsgTemplate(hec);
		return getMessage(hec, lstMT, params);
	}
	
	private static String getMessage(NxErrorCode hec, List<MsgTemplate> lstMT, Object ... params){
		StringBuilder ret = new StringBuilder(hec.toString());
		ret.append("(").append(hec.getId()).append(") ");
		for(MsgTemplate msg : lstMT){
			switch(msg.msgIndex){
			case MsgTemplate.MSG_CODE_CONST:
				ret.append(msg.content);
				break;
			default:
				// Missing parameters print as "*none*", so ERROR_PARAMS with no params gives
				// "ERROR_PARAMS(100012) error params, *none*".
				if(params == null || params.length <= msg.msgIndex){
					ret.append("*none*");
				}else{
					ret.append(params[msg.msgIndex]);
				}
			}
		}
		return ret.toString();
	}
	
	private static List<MsgTemplate> createMsgTemplate(NxErrorCode hec)
	{
		final int code = hec.getId();
		// Locks on the code object and checks the cache again, so a list already stored is reused
		// rather than rebuilt.
		synchronized (hec) {
			if(map.containsKey(code))return map.get(code);
			List<MsgTemplate> lstMT = buildMsgTemplate(hec.getMessage());
			lstMT = reBuildMsgTemplate(lstMT);
			map.put(code, lstMT);
			return lstMT;
		}
	}
	
	// merges adjacent constant parts and wraps keyed params as "[key:value]"
	private static List<MsgTemplate> reBuildMsgTemplate(List<MsgTemplate> lstTmp)
	{
		List<MsgTemplate> ret = CollectionUtil.newArrayList();
		String current = "";
		for(MsgTemplate msg : lstTmp){
			switch(msg.msgIndex){
			case MsgTemplate.MSG_CODE_CONST:
				// Constant text accumulates until a parameter forces it out. For example, "a {x}
				// b", whose invalid {x} is kept as text, ends as one part.
				current += msg.content;
				break;
			default:
				if(StringUtil.isEmpty(msg.content)){
					if(!StringUtil.isEmpty(current)){
						ret.add(new MsgTemplate(MsgTemplate.MSG_CODE_CONST, current));
						current = "";
					}
					ret.add(msg);
				}else{
					// A keyed parameter ends the pending text with "[key:" and leaves "]" pending,
					// which gives "[src:value]" for {0:src}.
					current += "[" + msg.content + ":";
					ret.add(new MsgTemplate(MsgTemplate.MSG_CODE_CONST, current));
					ret.add(msg);
					current = "]";
				}
				break;
			}
		}
		if(!StringUtil.isEmpty(current)){
			ret.add(new MsgTemplate(MsgTemplate.MSG_CODE_CONST, current));
		}
		return Collections.unmodifiableList(ret);
	}
	
	private static List<MsgTemplate> buildMsgTemplate(String message)
	{
		List<MsgTemplate> ret = CollectionUtil.newArrayList();
		final int length = message.length();
		String current = "";
		boolean paramFlg = false ;
		// Each brace flushes the text collected so far: '{' marks the next segment as a parameter
		// and '}' marks it as constant. Text after the last brace is constant.
		for(int pos = 0; pos < length; pos++){
			char ch = message.charAt(pos);
			switch(ch){
				case '{'  :
				case '}'  :
					if(current.length() > 0) {
						ret.add(buildMsg(current, paramFlg));
						current = NxConsts.DFT_STRING_VAL;
					}
					paramFlg = ch == '{';
					break;
				default:
					current += ch;
			}
		}
		if(current.length() > 0) ret.add(buildMsg(current, false));
		return ret;
	}
	
	private static MsgTemplate buildMsg(String content, boolean paramFlg){
		if(!paramFlg) return new MsgTemplate(MsgTemplate.MSG_CODE_CONST, content);
		//param
		Matcher m = MsgTemplate.PARAM_PATTERN.matcher(content);
		if(!m.find()){
			logger.error("msg param is invalid: " + content);
			// Unparseable text is logged and kept literally, with its braces restored.
			return new MsgTemplate(MsgTemplate.MSG_CODE_CONST, "{" + content + "}");
		}
		final int index = NumberUtil.getInteger(m.group(1));
		String key = m.group(3);
		if(key == null) key = "";
		return new MsgTemplate(index, key);
	}
	
	private static class MsgTemplate{
		static final Pattern PARAM_PATTERN = Pattern.compile("(\\d+)(\\s*\\:\\s*([a-zA-Z0-9_]+)\\s*)?");//ex : {6:a}
		/**
		 * A value of -1 marks constant text; any other msgIndex indexes the params, and content
		 * then holds the key.
		 */
		static final int MSG_CODE_CONST = -1;
		final int msgIndex;
		final String content;
		MsgTemplate(int msgIndex, String content){
			this.msgIndex = msgIndex;
			this.content = content;
		}
	}
}

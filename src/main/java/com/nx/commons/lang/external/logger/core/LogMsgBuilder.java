/*
 * Turns a message pattern with {n} placeholders into text. It splits the pattern once into static
 * and parameter pieces, caches those pieces per pattern string in a concurrent map, and joins each
 * piece's output for the given parameters.
 */
package com.nx.commons.lang.external.logger.core;

import com.nx.commons.lang.external.logger.NxLogger;
import com.nx.commons.lang.external.logger.NxLoggerFactory;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NumberUtil;

import java.util.List;
import java.util.Map;

public class LogMsgBuilder {

    private final static Map<String, List<MsgTemplate>> map = CollectionUtil.newConcurrentMap();

    private final static int MAX_MSG_TEMPLATE = 300;
    private static final NxLogger logger = NxLoggerFactory.getLogger(LogMsgBuilder.class);

    private LogMsgBuilder() {

    }

    public static String buildMsg(String msg, Object... params) {
        // Without parameters the pattern is returned untouched and never parsed, so any braces in
        // it stay literal.
        if (params == null || params.length == 0) {
            return msg;
        }
        if (map.containsKey(msg)) {
            return buildMsg(map.get(msg), params);
        }
        return createMsg(msg, params);
    }

    private static String buildMsg(List<MsgTemplate> lstMsg, Object... params) {
        StringBuilder ret = new StringBuilder();
        for (MsgTemplate msg : lstMsg) {
            ret.append(msg.getMsg(params));
        }
        return ret.toString();
    }

    // Splits the message into static text and {n} placeholders, caching the parsed templates.
    private static String createMsg(String msg, Object... params) {
        List<MsgTemplate> cache = CollectionUtil.newArrayList();
        char ch;
        int length = msg.length();
        String current = "";
        // Example: "user {0} left" with ["bob"] gives static "user ", parameter 0 and static "
        // left", which join to "user bob left".
        for (int i = 0; i < length; i++) {
            ch = msg.charAt(i);
            switch (ch) {
                // An opening brace only ends the pending static text; the brace itself is dropped.
                case '{':
                    if (current.length() > 0) {
                        cache.add(new StaticMsgTemplate(current));
                        current = "";
                    }
                    break;
                case '}': {
                    // The text collected since the last brace must parse as a non-negative
                    // integer; otherwise a RuntimeException reports that text.
                    final int index = NumberUtil.getInteger(current, -1);
                    if (index < 0)
                        throw new RuntimeException("错误的参数格式[" + current + "]");
                    cache.add(new ParamMsgTemplate(index));
                    current = "";
                }
                break;
                default:
                    current += ch;
                    break;
            }
        }
        if (current.length() > 0) {
            cache.add(new StaticMsgTemplate(current));
        }
        // A pattern that splits into 300 or more pieces is not cached, so it is parsed again on
        // every call.
        if (cache.size() < MAX_MSG_TEMPLATE) {
            map.put(msg, cache);
        } else {
            logger.warn("Error Message Builder Cache is more than 300");
        }
        return buildMsg(cache, params);
    }


}

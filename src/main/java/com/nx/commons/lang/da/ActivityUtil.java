/*
 * Fluent builder for an Activity event: subclasses pass their own type as T so each setter returns
 * the subclass, each named setter stores one fixed key through put, and beginExtend and endExtend
 * switch whether those keys land in the top-level fields or in the nested extend map. Calls are
 * order-sensitive, since the mode in force at each put decides where a value goes, and submit ends
 * the chain by dispatching the event when collection is enabled.
 */
package com.nx.commons.lang.da;

import com.nx.commons.lang.da.dispatcher.ActivityDispatcher;

public class ActivityUtil<T extends ActivityUtil<T>> {

	protected Activity activity;

	private boolean extend = false;

	@SuppressWarnings("unused")
	private ActivityUtil() {
	}

	protected ActivityUtil(long uid, String type) {
		activity = new Activity(uid, type);
	}

	@SuppressWarnings("unchecked")
	private T self() {
		return (T) this;
	}

	public T beginExtend() {
		extend = true;
		return self();
	}

	public T endExtend() {
		extend = false;
		return self();
	}

	/**
	 * 用戶ID
	 */
	public T userId(Object value) {
		// Stores under "uid", so outside extend mode it replaces the uid given to the constructor,
		// while inside it adds a separate uid to the nested map.
		return put("uid", value);
	}

	public T oldExp(Object value) {
		return put("oldExp", value);
	}

	public T exp(Object value) {
		return put("exp", value);
	}

	public T newExp(Object value) {
		return put("newExp", value);
	}

	public T reason(Object value) {
		return put("reason", value);
	}

	public T reasonInfo(Object value) {
		return put("reasonInfo", value);
	}

	public T platform(Object value) {
		return put("platform", value);
	}

	public T level(Object value) {
		return put("level", value);
	}

	public T oldLevel(Object value) {
		return put("oldLevel", value);
	}

	public T newLevel(Object value) {
		return put("newLevel", value);
	}

	public T type(Object value) {
		return put("type", value);
	}

	public T status(Object value) {
		return put("status", value);
	}

	public T orderId(Object value) {
		return put("orderId", value);
	}

	public T itemId(Object value) {
		return put("itemId", value);
	}

	public T itemName(Object value) {
		return put("itemName", value);
	}

	public T name(Object value) {
		return put("name", value);
	}

	public T itemType(Object value) {
		return put("itemType", value);
	}

	public T itemPrice(Object value) {
		return put("itemPrice", value);
	}

	public T number(Object value) {
		return put("number", value);
	}

	public T oldNumber(Object value) {
		return put("oldNumber", value);
	}

	public T newNumber(Object value) {
		return put("newNumber", value);
	}

	public T consume(Object value) {
		return put("consume", value);
	}

	public T effect(Object value) {
		return put("effect", value);
	}

	public T locale(Object value) {
		return put("locale", value);
	}

	public T payPlatform(Object value) {
		return put("payPlatform", value);
	}

	public T dtype(Object value) {
		return put("dtype", value);
	}

	public T did(Object value) {
		return put("did", value);
	}

	public T oldMoney(Object value){
		return put("oldMoney", value);
	}

	public T newMoney(Object value){
		return put("newMoney", value);
	}
	public T oldBucks(Object value){
		return put("oldBucks", value);
	}
	public T newBucks(Object value){
		return put("newBucks", value);
	}


	public T put(String key, Object value) {
		// Routes by the current mode: after beginExtend, put("a", 1) lands in the map stored under
		// "extend", and after endExtend it becomes a top-level field; a repeated key overwrites
		// the earlier value.
		if (extend) {
			activity.appendExtend(key, value);
		} else {
			activity.append(key, value);
		}
		return self();
	}
	
	public void submit(){
		// When DaServerConfig reports collection disabled, the event is dropped instead of
		// dispatched, and the builder no longer holds it.
		if(DaServerConfig.isEnable()) ActivityDispatcher.getInstaqnce().submit(activity);
		else this.activity =null;
	}
}

/*
 * Runs one background thread that calls ConfigManager.updateConfigInfo every ten seconds once
 * startSyncConfig starts it.
 */
package com.nx.commons.lang.configuration.observer;

import com.nx.commons.lang.configuration.core.ConfigManager;
import com.nx.commons.lang.external.logger.NxLogger;
import com.nx.commons.lang.external.logger.NxLoggerFactory;
import com.nx.commons.lang.throwable.NxException;

public class ConfigSyncTask implements Runnable {

	private static final NxLogger logger = NxLoggerFactory.getLogger(ConfigSyncTask.class);

	private static final boolean initFlag;

	private static final Thread instance = new Thread(new ConfigSyncTask());

	// 单例创建之后才置位，之后再创建实例将抛出异常
	static {
		initFlag = true;
	}

	private ConfigSyncTask() {
		// During static initialization initFlag still reads as false, so only the instance built
		// for the static thread passes.
		if (initFlag) {
			throw new NxException("已初始化定时器");
		}
	}

	@Override
	public void run() {

		while (true) {
			try {
				Thread.sleep(10 * 1000);

				ConfigManager.updateConfigInfo();

			} catch (InterruptedException e) {
				logger.fatal("配置同步线程中断", e);
				return;

			} catch (Throwable tx) {
				logger.fatal("更新配置文件发生异常", tx);
			}
		}
	}

	public static void startSyncConfig() {
		instance.start();
	}
}

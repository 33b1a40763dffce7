/*
 * Resolves each service type to a URL through two lookups. The common group's service file links a
 * ServiceType to an integer code, and that code is then resolved through the common environment
 * map. The static block registers the observer, which builds the first instance immediately and
 * replaces it on every reload.
 */
package com.nx.commons.lang.configuration;

import com.nx.commons.lang.external.xml.XmlFactory;
import com.nx.commons.lang.external.xml.XmlParser;
import com.nx.commons.lang.types.ServiceType;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NumberUtil;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import org.dom4j.Node;

public class Service {
    private static Service instance;

    static {
        NxConfigProvider.initializeCommonConfig("service", new NxConfigObserver() {
            @Override
            public void initialize(File localConfigFile) {
                reload(localConfigFile);
            }

            @Override
            public void reload(File localConfigFile) {
                instance = new Service(localConfigFile);
            }
        });
    }

    private final Map<ServiceType, ServiceInfo> serviceMap;

    private Service(File localConfigFile) {
        XmlParser xml = XmlFactory.parseXmlFile(localConfigFile);

        Map<ServiceType, ServiceInfo> map = CollectionUtil.newHashMap();
        for (Node node : xml.selectNodes("//configurations/configuration")) {
            // The code is upper-cased before Enum.valueOf, so abc matches a constant named ABC; a
            // code with no matching constant throws IllegalArgumentException and the load fails.
            String code = xml.attrValue(node, "code").toUpperCase();
            ServiceType type = ServiceType.valueOf(code);

            int url = NumberUtil.getInteger(xml.attrValue(node, "url"));

            map.put(type, new ServiceInfo(url));
        }

        serviceMap = Collections.unmodifiableMap(map);
    }

    public static String getUrl(ServiceType type) {
        ServiceInfo info = instance.serviceMap.get(type);

        // A type missing from the service file yields null, and so does a known type whose code is
        // absent from the common environment.
        return info == null ? null : Environment.envCommonString(info.url);
    }

    private static final class ServiceInfo {
        final int url;

        ServiceInfo(int url) {
            this.url = url;
        }
    }
}

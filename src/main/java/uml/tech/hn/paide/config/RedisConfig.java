/*
 * Provides a StringRedisTemplateExt bean for a Redis cluster, using the node list from
 * spring.redis.cluster.nodes.
 */
package uml.tech.hn.paide.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import uml.tech.bigdata.sdkredis.RedisSDK;
import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;

@Configuration
public class RedisConfig {

    @Value("${spring.redis.cluster.nodes}")
    String clusterNodes;

    /**
     * Created when the config object is constructed; cluster() runs after field injection, so
     * clusterNodes is already set when the SDK uses it.
     */
    RedisSDK redisSDK = new RedisSDK();

    @Bean
    public StringRedisTemplateExt cluster() {
        return redisSDK.cluster(clusterNodes);
    }
}

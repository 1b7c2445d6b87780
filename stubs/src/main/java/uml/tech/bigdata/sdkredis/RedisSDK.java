package uml.tech.bigdata.sdkredis;

import java.util.Arrays;

import org.springframework.data.redis.connection.RedisClusterConfiguration;
import org.springframework.data.redis.connection.lettuce.LettuceConnectionFactory;

import uml.tech.bigdata.sdkredis.ext.StringRedisTemplateExt;

/**
 * Stand-in for the maker's Redis SDK, which can't be had: a StringRedisTemplate over a Lettuce
 * cluster connection.
 */
public class RedisSDK {

    /**
     * nodes: comma-separated host:port seeds of the cluster.
     */
    public StringRedisTemplateExt cluster(String nodes) {
        LettuceConnectionFactory factory = new LettuceConnectionFactory(new RedisClusterConfiguration(Arrays.asList(nodes.split(","))));
        factory.afterPropertiesSet();
        return new StringRedisTemplateExt(factory);
    }
}

/*
 * Builds a single shared HbaseTool bean from the ZooKeeper quorum and znode-parent properties.
 */
package uml.tech.hn.paide.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import sunyu.toolkit.hbase.util.HbaseTool;

@Configuration
public class HbaseConfig {
    @Value("${hbase.zookeeper.quorum}")
    String zookeeper;
    @Value("${hbase.znode.parent}")
    String znode;

    @Bean
    public HbaseTool hbaseTool() {
        // The third argument is the processor count the JVM reports when the bean is created.
        return new HbaseTool(zookeeper, znode, Runtime.getRuntime().availableProcessors());

    }
}

/*
 * Starts the Spring Boot application from main and writes a completion log line once the context
 * has started and run returns.
 */
package uml.tech.hn.paide;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.boot.autoconfigure.mail.MailSenderAutoConfiguration;

/**
 * Spring Boot's Redis and mail auto-configuration are switched off, so the Redis template used
 * here comes from the explicit bean in RedisConfig.
 */
@SpringBootApplication(exclude = {RedisAutoConfiguration.class, MailSenderAutoConfiguration.class})
public class HnPaideApplication {
	static Log log = LogFactory.get();
	public static void main(String[] args) {
		SpringApplication.run(HnPaideApplication.class, args);
		log.info("执行完成");
	}

}

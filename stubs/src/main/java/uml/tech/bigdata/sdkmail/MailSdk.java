package uml.tech.bigdata.sdkmail;

import cn.hutool.extra.mail.MailUtil;

import java.io.File;

/**
 * Stand-in for the maker's mail SDK, which can't be had: sends through hutool's MailUtil with the
 * mail.setting on the classpath.
 */
public class MailSdk {

    /**
     * tos: comma-separated addresses.
     */
    public String sendMail(String tos, String subject, String content, boolean isHtml, File[] files) {
        return MailUtil.send(tos, subject, content, isHtml, files);
    }
}

/*
 * Checks an object against its bean validation constraints using one shared Hibernate Validator.
 * Each violated property and its value are logged, and success is reported as a boolean.
 */
package uml.tech.hn.paide.util;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.hibernate.validator.HibernateValidator;
import org.hibernate.validator.HibernateValidatorConfiguration;

public class ValidatorUtil<T> {
    static Log log = LogFactory.get();

    /**
     * Fail-fast mode stops at the first violated constraint, so each call logs at most one failed
     * property.
     */
    private static Validator validator = Validation
            .byProvider(HibernateValidator.class)
            .configure()
            .failFast(true)   //快速验证模式
            .buildValidatorFactory()
            .getValidator();

    public static <T> boolean valid(T t){
        Set<ConstraintViolation<T>> constraintViolations = validator.validate(t);
        constraintViolations
                .iterator()
                .forEachRemaining(c->log.info("失败参数:" + c.getPropertyPath() + "=" + c.getInvalidValue()));
        if (constraintViolations.size() > 0) {
            return false;
        }
        return true;
    }
}

/*
 * Runtime-visible annotation for types and fields that names an adapter class and says whether the
 * binding is required, which is true unless set.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.TYPE, ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface AdapterBinding
{
	Class type();
	
	boolean required() default true;
}

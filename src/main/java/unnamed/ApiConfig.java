package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection helper for the billing bridges, which reach the billing client only at run time.
 * The server addresses live in emotion.onekm.define.DefineUrlPath.
 */
public abstract class ApiConfig {

	/**
	 * Calls method on target (null for a static method) and returns its result. A call that
	 * cannot be made or that throws returns null, so the bridges go on without an answer.
	 */
	public static Object invokeMethod(Class<?> clazz, Object target, Method method, Object... args) {
		if (method == null) {
			return null;
		}
		try {
			return method.invoke(clazz.cast(target), args);
		} catch (IllegalAccessException | InvocationTargetException e) {
			return null;
		}
	}
}

/*
 * Checks that @APIScope on a method can be read by reflection at run time.
 */
package main.java.encephalon.annotations;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import main.java.encephalon.API.scope.Scope;

public class APIScopeTest {
	@APIScope(scope = Scope.PRIVATE)
	public void privateMethod() {}

	@Test
	public void scopeReadAtRunTime() throws Exception {
		// getMethod finds only public methods, so privateMethod must stay public despite its name.
		APIScope scope = getClass().getMethod("privateMethod").getAnnotation(APIScope.class);
		assertEquals(Scope.PRIVATE, scope.scope());
	}
}

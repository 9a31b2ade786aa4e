/*
 * Shows message in an OK dialog whose button passes permissions to launcher; all three fields must
 * be set before create.
 */
package unnamed;

import java.util.function.Consumer;

public final class Dialogs {

	public Consumer<String[]> launcher;
	public String message;
	public String[] permissions;

	public void create() {
		Messages.show(message, (dialog, which) -> launcher.accept(permissions));
	}
}

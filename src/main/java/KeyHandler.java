/*
 * Forwards every key press, with its key code, to a static InputController method along with the
 * controller given at construction.
 */
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class KeyHandler extends KeyAdapter {
	private final InputController inputController;
public void keyPressed(KeyEvent event) {
		InputController.handleKeyPress(inputController,
			event,event.getKeyCode());
	}
	KeyHandler(InputController top) { inputController = top;}
}

/*
 * Builds and edits a survey in a tree table that is set up fresh before each test and registered
 * as the current survey's table. The survey is changed by firing the program's actions and filling
 * in its dialogs. Elements enter groups through the transfer handler's importNode, which opens a
 * properties dialog for a question but adds a measurement at once. Actions that open dialogs or
 * confirmations are fired off the test thread, and the helpers then wait for a new current dialog
 * by comparing it with the one current before. Swing components are touched only on the event
 * thread, through onEventThread or invokeLater.
 */
package gallerel.ui.transfer;

import static gallerel.ui.UITestSupport.fireLater;
import static gallerel.ui.UITestSupport.onEventThread;
import static gallerel.ui.UITestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gallerel.logic.Applogic;
import gallerel.logic.enumerate.Enumeration.ActionCommand;
import gallerel.logic.enumerate.Enumeration.DependencyPanelAction;
import gallerel.logic.enumerate.Enumeration.ElementOrder;
import gallerel.logic.enumerate.Enumeration.PropertyType;
import gallerel.logic.enumerate.Enumeration.Unit;
import gallerel.logic.survey.ElementProperties;
import gallerel.logic.survey.GroupProperties;
import gallerel.logic.xml.generated.survey.MethodType;
import gallerel.logic.xml.generated.survey.SignalType;
import gallerel.ui.Access;
import gallerel.ui.MainWindow;
import gallerel.ui.UITestSupport;
import gallerel.ui.action.ActionContainer;
import gallerel.ui.dialog.DependencyElementsDialog;
import gallerel.ui.dialog.ElementPropertiesDialog;
import gallerel.ui.dialog.GroupPropertiesDialog;
import gallerel.ui.panel.SelectInputMethodPanel;
import gallerel.ui.tree.SurveyTreeNode;
import gallerel.ui.treetable.SurveyTreeTable;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * Building a survey in its tree table through the program's own actions and dialogs: groups
 * added and modified, questions and measurements dropped into a group, their properties stored
 * and dependencies added and removed. Needs a display (Xvfb on CI).
 */
public class TreeTableTransferHandlerTest {

	/**
	 * Shared with the helpers and replaced before each test, so each test starts from a fresh
	 * root.
	 */
	private SurveyTreeTable table;

	@Before
	public void surveyTreeTable() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		// Created first so the main window exists as fire's event source and as the owner of the
		// dialogs the actions open.
		MainWindow.getInstance();
		table = onEventThread(() -> {
			// As SurveyPanel.createAndShowPanel sets up the current survey's tree table.
			SurveyTreeTable treeTable = new SurveyTreeTable();
			treeTable.populateTree(new SurveyTreeNode("root", PropertyType.ROOT), 300);
			Access.getInstance().getCurrentSurvey().setCurrentSurveyTreeTable(treeTable);
			return treeTable;
		});
	}

	@Test
	public void elementsAreDroppedWithTheirPropertiesAndDependencies() throws Exception {
		final SurveyTreeNode group = addGroup("Morning");

		// A question dropped on the group gets its properties from the dialog before it is added.
		final SurveyTreeNode feel = new SurveyTreeNode("Feel?", PropertyType.QUESTION);
		// Index 0 puts the question first in the group; the returned dialog is the one importNode
		// opened.
		final ElementPropertiesDialog feelDialog = drop(group, feel, 0);
		onEventThread(() -> {
			selectInputMethod(feelDialog, MethodType.YES_NO_DONT_KNOW);
			feelDialog.getSpinner().setValue(2);
			feelDialog.getMinutesCheckBox().setSelected(true);
			feelDialog.getInstructionArea().setText("Pick one");
			feelDialog.getPlaySignalCheckBox().setSelected(true);
			// The index is looked up in getSignalTypes so the test doesn't depend on the combo's
			// order.
			feelDialog.getSignalComboBox().setSelectedIndex(
					Arrays.asList(Applogic.getInstance().getSignalTypes()).indexOf(SignalType.BEEP));
			return null;
		});
		store(feelDialog, ActionCommand.STORE_NEW_ELEMENT);
		ElementProperties feelProps = (ElementProperties) feel.getProperties();
		assertEquals(MethodType.YES_NO_DONT_KNOW, feelProps.getInputMethodInfo().getInputMethod());
		assertEquals(Arrays.asList("Yes", "No"), feelProps.getInputMethodInfo().getChoices());
		// A spinner value of 2 with the minutes box checked is stored as a timeout of 2 minutes.
		assertEquals(2, feelProps.getTimeout().getValue());
		assertEquals(Unit.MINUTES, feelProps.getTimeout().getUnit());
		assertEquals("Pick one", feelProps.getInstruction());
		assertEquals(SignalType.BEEP, feelProps.getSignalType());

		// A measurement is added at once, with the automatic input method.
		final SurveyTreeNode pulse = new SurveyTreeNode("Pulse", PropertyType.MEASUREMENT);
		// Called straight on the event thread because a measurement opens no dialog, so there is
		// nothing to wait for; setParent comes before importNode, as in drop.
		onEventThread(() -> {
			pulse.setParent(group);
			((TreeTableTransferHandler) table.getTransferHandler()).importNode(table, 1, pulse, false);
			return null;
		});
		assertEquals(MethodType.AUTOMATIC, ((ElementProperties) pulse.getProperties()).getInputMethodInfo().getInputMethod());

		// A free text question that depends on the answer "No" to the first one, picked from the
		// survey's elements.
		SurveyTreeNode why = new SurveyTreeNode("Why?", PropertyType.QUESTION);
		// Index 2 places it after the question and the measurement, which is the order checked
		// below.
		final ElementPropertiesDialog whyDialog = drop(group, why, 2);
		openDependencyPicker(whyDialog);
		onEventThread(() -> {
			SurveyTreeTable picker = whyDialog.getDependencyPanel().getDependencyElementsDialog().getTreeTable();
			// Row 0 of the picker is expanded so its elements have rows for selectRow to find.
			picker.expandRow(0);
			selectRow(picker, feel);
			fire(ActionContainer.dependencyElementSelectedAction, null);
			// The answer is chosen from those of the selected question, so it has to follow
			// dependencyElementSelectedAction.
			whyDialog.getDependencyPanel().getAnswerCombo().setSelectedItem("No");
			fire(ActionContainer.addDependencyAction, null);
			return null;
		});
		store(whyDialog, ActionCommand.STORE_NEW_ELEMENT);
		ElementProperties whyProps = (ElementProperties) why.getProperties();
		assertEquals(Arrays.asList(feel, pulse, why), group.getChildren());
		assertEquals(feel.getUuid(), whyProps.getDependencies().get(0).getId());
		assertEquals("No", whyProps.getDependencies().get(0).getAnswer());
		// The dependency is also counted on the question that is depended on.
		assertEquals(1, feelProps.getDependants());
		// Listing the elements to depend on leaves them in their own group.
		assertSame(group, feel.getParent());
		assertSame(group, pulse.getParent());

		// Modified again, the first question's dialog shows the signal stored and keeps it.
		final ElementPropertiesDialog modifyFeel = (ElementPropertiesDialog) displayProperties(feel);
		// Read on the event thread; the cast unboxes the result so that two int values are
		// compared.
		assertEquals(Arrays.asList(Applogic.getInstance().getSignalTypes()).indexOf(SignalType.BEEP),
				(int) onEventThread(() -> modifyFeel.getSignalComboBox().getSelectedIndex()));
		store(modifyFeel, ActionCommand.STORE_MODIFIED_ELEMENT);
		assertEquals(SignalType.BEEP, feelProps.getSignalType());

		// The dependency removed from the table's menu is gone once the question is stored.
		final ElementPropertiesDialog modifyWhy = (ElementPropertiesDialog) displayProperties(why);
		onEventThread(() -> {
			JTable dependencies = modifyWhy.getDependencyPanel().getDependencyTable();
			assertEquals(1, dependencies.getRowCount());
			dependencies.setRowSelectionInterval(0, 0);
			fire(ActionContainer.removeDependencyAction, null);
			// Removing the dependency leaves no row selected in the table.
			assertEquals(-1, dependencies.getSelectedRow());
			return null;
		});
		store(modifyWhy, ActionCommand.STORE_MODIFIED_ELEMENT);
		assertTrue(whyProps.getDependencies().isEmpty());
		// Storing the modified question brings the count on the depended-on question back to zero.
		assertEquals(0, feelProps.getDependants());
	}

	@Test
	public void withNoRowSelectedPropertiesOpenNothingAndThePickerAsksForARow() throws Exception {
		final SurveyTreeNode group = addGroup("Noon");
		final Component current = Access.getInstance().getCurrentDialog();
		onEventThread(() -> {
			table.clearSelection();
			fire(ActionContainer.displayPropertiesAction, null);
			return null;
		});
		// With no row selected, displayPropertiesAction opens nothing, so the current dialog is
		// still the same object.
		assertSame(current, Access.getInstance().getCurrentDialog());

		final ElementPropertiesDialog feelDialog = drop(group, new SurveyTreeNode("Feel?", PropertyType.QUESTION), 0);
		onEventThread(() -> {
			selectInputMethod(feelDialog, MethodType.YES_NO_DONT_KNOW);
			return null;
		});
		store(feelDialog, ActionCommand.STORE_NEW_ELEMENT);
		final ElementPropertiesDialog whyDialog = drop(group, new SurveyTreeNode("Why?", PropertyType.QUESTION), 1);
		final DependencyElementsDialog picker = openDependencyPicker(whyDialog);
		onEventThread(() -> {
			picker.getTreeTable().clearSelection();
			return null;
		});
		// Fired later so the test thread can read and close the message it shows.
		fireLater(ActionContainer.dependencyElementSelectedAction, null);
		assertEquals("Please select an element within a group.", UITestSupport.closeMessage());
		// The picker stays open after the warning, so a row can still be picked.
		assertTrue(picker.isShowing());
		onEventThread(() -> {
			// The picker is hidden by hand, and the question is then stored with no dependency.
			picker.setVisible(false);
			return null;
		});
		store(whyDialog, ActionCommand.STORE_NEW_ELEMENT);
	}

	@Test
	public void groupIsAddedModifiedAndDeleted() throws Exception {
		SurveyTreeNode group = addGroup("Morning");
		GroupProperties properties = (GroupProperties) group.getProperties();
		// GregorianCalendar(2027, 2, 5, 9, 15) is 5 March, since months count from zero; %tF %<tR
		// formats it as 2027-03-05 09:15.
		assertEquals("2027-03-05 09:15", String.format("%tF %<tR", properties.getStartTime()));
		assertEquals(3, properties.getRepetitions());
		assertEquals(30, properties.getRepetitionDelay().getValue());
		assertEquals(Unit.MINUTES, properties.getRepetitionDelay().getUnit());
		// addGroup never sets the element delay, so the 10 seconds checked here come from the
		// dialog itself.
		assertEquals(10, properties.getElementDelay().getValue());
		assertEquals(Unit.SECONDS, properties.getElementDelay().getUnit());
		assertEquals(ElementOrder.RANDOM, properties.getElementOrder());

		// The modify dialog shows the group as stored; OK stores what it then holds.
		final GroupPropertiesDialog dialog = (GroupPropertiesDialog) displayProperties(group);
		onEventThread(() -> {
			// The modify dialog opens holding the stored repetitions and order.
			assertEquals(3, dialog.getRepetitions());
			assertEquals(ElementOrder.RANDOM, dialog.getElementOrder());
			dialog.getGroupNameField().setText("Evening");
			dialog.setElementOrder(ElementOrder.SEQUENTIAL);
			// Fired as the dialog's OK would be; it stores the dialog's values and closes it.
			fire(ActionContainer.modifyGroupAction, null);
			return null;
		});
		assertFalse(dialog.isShowing());
		properties = (GroupProperties) group.getProperties();
		assertEquals("Evening", properties.getName());
		assertEquals(ElementOrder.SEQUENTIAL, properties.getElementOrder());
		// Repetitions were not touched in the dialog and keep their stored value.
		assertEquals(3, properties.getRepetitions());

		// Delete Group on the selected group, confirmed with Yes.
		onEventThread(() -> {
			// Row 0 is the group, the only row under the root.
			table.setRowSelectionInterval(0, 0);
			return null;
		});
		// Fired later so the test thread can find the confirmation and answer it.
		fireLater(ActionContainer.deleteNodeAction, ActionCommand.DELETE_GROUP.toString());
		final JOptionPane confirm = UITestSupport.showingOptionPane();
		onEventThread(() -> {
			// Setting a JOptionPane's value to its first option answers Yes and closes its dialog.
			confirm.setValue(confirm.getOptions()[0]);
			return null;
		});
		// The delete runs after the answer, so the test polls until the root has no children.
		waitFor(() -> table.getRoot().getChildCount() == 0);
	}

	/**
	 * The Add Group button, then the dialog's OK with a name and properties.
	 */
	private SurveyTreeNode addGroup(final String name) throws Exception {
		// The same action opens the dialog when fired with a null command, and when fired again
		// with the dialog filled in it adds the group.
		final GroupPropertiesDialog dialog = (GroupPropertiesDialog) showDialog(ActionContainer.addGroupAction, null);
		onEventThread(() -> {
			dialog.getGroupNameField().setText(name);
			// Months count from zero, so 2 is March.
			dialog.setStartTime(new GregorianCalendar(2027, 2, 5, 9, 15, 0));
			dialog.setRepetitions(3);
			dialog.setRepetitionDelayValue(30);
			dialog.setRepetitionDelayUnit(Unit.MINUTES);
			dialog.setElementOrder(ElementOrder.RANDOM);
			fire(ActionContainer.addGroupAction, null);
			return null;
		});
		assertFalse(dialog.isShowing());
		// The new group is taken as the root's last child, where an added group ends up.
		return table.getRoot().getChildren().get(table.getRoot().getChildCount() - 1);
	}

	/**
	 * A question dropped on the tree table, as importData hands it on: waits for its dialog.
	 */
	private ElementPropertiesDialog drop(final SurveyTreeNode group, final SurveyTreeNode element, final int index)
			throws Exception {
		// Recorded before the import so that a dialog still current from an earlier step isn't
		// taken for the new one.
		final Component before = Access.getInstance().getCurrentDialog();
		// Uses invokeLater rather than onEventThread, so the test thread is free to wait for the
		// dialog the import brings up.
		SwingUtilities.invokeLater(() -> {
			element.setParent(group);
			((TreeTableTransferHandler) table.getTransferHandler()).importNode(table, index, element, false);
		});
		return (ElementPropertiesDialog) waitForDialog(before);
	}

	/**
	 * Selects the node's row and opens its properties from the tree table's menu.
	 */
	private Component displayProperties(final SurveyTreeNode node) throws Exception {
		onEventThread(() -> {
			// Expands every row so that a node inside a group has a row for selectRow to find.
			table.expandAll();
			selectRow(table, node);
			return null;
		});
		return showDialog(ActionContainer.displayPropertiesAction, null);
	}

	/**
	 * Store properties, as the dialog's button does; waits until the worker has closed the dialog.
	 */
	private static void store(final ElementPropertiesDialog dialog, ActionCommand command) throws Exception {
		// The command tells the action whether the element is new or modified.
		fireLater(ActionContainer.storeQuestionPropertiesAction, command.toString());
		waitFor(() -> {
			return !dialog.isShowing();
		});
	}

	private static void selectInputMethod(ElementPropertiesDialog dialog, MethodType method) {
		Vector<?> methods = Applogic.getInstance().getInputMethods();
		for (int i = 0; i < methods.size(); i++) {
			// Each entry of getInputMethods is a Vector whose first item is the method, compared
			// by identity with the constant.
			if (((Vector<?>) methods.get(i)).get(0) == method) {
				dialog.getInputComboBox().setSelectedIndex(i);
			}
		}
		// Fired after the index is set, so the action sees the method just chosen.
		fire(ActionContainer.inputMethodSelectedAction, null);
	}

	private static void selectRow(SurveyTreeTable treeTable, SurveyTreeNode node) {
		// Only rows currently shown are searched, so the node's group must be expanded; a node
		// with no row leaves the selection unchanged.
		for (int row = 0; row < treeTable.getRowCount(); row++) {
			if (treeTable.getPathForRow(row).getLastPathComponent() == node) {
				treeTable.setRowSelectionInterval(row, row);
			}
		}
	}

	private static Component showDialog(Action action, String command) throws Exception {
		Component before = Access.getInstance().getCurrentDialog();
		// Fired later so the test thread can wait for the dialog the action opens.
		fireLater(action, command);
		return waitForDialog(before);
	}

	/**
	 * Waits for a new current dialog to show.
	 */
	private static Component waitForDialog(final Component before) throws Exception {
		waitFor(() -> {
			Component dialog = Access.getInstance().getCurrentDialog();
			// A dialog counts as new only when it differs from before, is not null and is showing.
			return dialog != before && dialog != null && dialog.isShowing();
		});
		return Access.getInstance().getCurrentDialog();
	}

	/**
	 * Makes the dialog's element a free text question and opens its dependency picker.
	 */
	private static DependencyElementsDialog openDependencyPicker(final ElementPropertiesDialog dialog) throws Exception {
		// Run later on the event thread so the test thread is free to wait for the picker this
		// opens.
		SwingUtilities.invokeLater(() -> {
			selectInputMethod(dialog, MethodType.FREE_TEXT);
			// The dependency panel's own SELECT_ELEMENT command is what opens the picker.
			dialog.getDependencyPanel().actionPerformed(
					new ActionEvent(dialog, 0, DependencyPanelAction.SELECT_ELEMENT.toString()));
		});
		waitFor(() -> {
			DependencyElementsDialog picker = dialog.getDependencyPanel().getDependencyElementsDialog();
			return picker != null && picker.isShowing();
		});
		return dialog.getDependencyPanel().getDependencyElementsDialog();
	}

	private static void fire(Action action, String command) {
		// Every caller already runs on the event thread; the main frame is the event source.
		action.actionPerformed(new ActionEvent(Access.getInstance().getMainWindow().getMainFrame(), 0, command));
	}

	@Test
	public void answersAddedAndRemovedShowEachInARowOfItsOwn() throws Exception {
		final ElementPropertiesDialog dialog = drop(addGroup("Morning"), new SurveyTreeNode("Mood?", PropertyType.QUESTION), 0);
		final SelectInputMethodPanel panel = dialog.getSelectedInputMethodPanel();
		onEventThread(() -> {
			selectInputMethod(dialog, MethodType.MULTIPLE_CHOICE);
			// One answer is added before switching, to show that switching back starts with an
			// empty list.
			answer(panel, "Good");
			// Another method, then multiple choice again: an empty list of answers.
			selectInputMethod(dialog, MethodType.FREE_TEXT);
			selectInputMethod(dialog, MethodType.MULTIPLE_CHOICE);
			for (String text : new String[] { "Good", "Fine", "Bad" }) {
				answer(panel, text);
			}
			// Each answer's remove button is named after its answer, so this removes Good.
			all(panel, JButton.class).stream().filter(b -> "Good".equals(b.getName())).findFirst().get().doClick();
			answer(panel, "Meh");
			return null;
		});
		List<JCheckBox> shown = onEventThread(() -> all(panel, JCheckBox.class));
		// The multiple answers box comes first, followed by one check box per answer in the order
		// added, with Good gone.
		assertEquals(Arrays.asList("Allow multiple answers", "Fine", "Bad", "Meh"),
				shown.stream().map(JCheckBox::getText).collect(Collectors.toList()));
		// Each answer's check box sits in its own container at a greater y than the one before, so
		// every answer has a row of its own.
		assertTrue(shown.get(1).getParent().getY() < shown.get(2).getParent().getY());
		assertTrue(shown.get(2).getParent().getY() < shown.get(3).getParent().getY());
		store(dialog, ActionCommand.STORE_NEW_ELEMENT);
		// Only the answers left after the removal are stored, in order.
		assertEquals(Arrays.asList("Fine", "Bad", "Meh"), ((ElementProperties) dialog.getCurrentElement().getProperties())
				.getInputMethodInfo().getChoices());
	}

	@Test
	public void nodeDraggedButNotDroppedOrCutAndPastedStaysInTheSurvey() throws Exception {
		final SurveyTreeNode group = addGroup("Morning");
		final SurveyTreeNode pulse = new SurveyTreeNode("Pulse", PropertyType.MEASUREMENT);
		final SurveyTreeNode steps = new SurveyTreeNode("Steps", PropertyType.MEASUREMENT);
		onEventThread(() -> {
			TreeTableTransferHandler handler = (TreeTableTransferHandler) table.getTransferHandler();
			pulse.setParent(group);
			// Imported directly, since measurements open no dialog.
			handler.importNode(table, 0, pulse, false);
			steps.setParent(group);
			handler.importNode(table, 1, steps, false);
			// As Swing ends a drag dropped outside the tree table, refused or cancelled.
			selectRow(table, pulse);
			// Ending the export with action NONE must leave the exported node in its group.
			handler.exportDone(table, handler.createTransferable(table), TransferHandler.NONE);
			assertEquals(Arrays.asList(pulse, steps), group.getChildren());
			// Ctrl+X, then Ctrl+V.
			selectRow(table, pulse);
			// Taken from the table's action map, so the transfer goes through the handler as the
			// keys would send it.
			table.getActionMap().get("cut").actionPerformed(new ActionEvent(table, 0, null));
			table.getActionMap().get("paste").actionPerformed(new ActionEvent(table, 0, null));
			return null;
		});
		// Once pasted back, the node ends up last in its group, after steps.
		assertEquals(Arrays.asList(steps, pulse), group.getChildren());
	}

	private static void answer(SelectInputMethodPanel panel, String text) {
		// The first text field found is the answer entry, and the Add answer button adds its text.
		all(panel, JTextField.class).get(0).setText(text);
		all(panel, JButton.class).stream().filter(b -> "Add answer".equals(b.getText())).findFirst().get().doClick();
	}

	private static <T> List<T> all(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// Searches depth first in component order; a component that matches is not searched
		// inside.
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			} else if (c instanceof Container) {
				found.addAll(all((Container) c, type));
			}
		}
		return found;
	}
}

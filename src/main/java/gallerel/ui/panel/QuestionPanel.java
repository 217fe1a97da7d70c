package gallerel.ui.panel;

import gallerel.logic.Applogic;
import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.Access;
import gallerel.ui.table.ElementTableModel;
import gallerel.ui.table.TableContent;

import java.util.Vector;

/**
 * A panel with the questions shown in a table is displayed
 */
public class QuestionPanel extends ElementPanel {
	private static final long serialVersionUID = 7196478624213383759L;

	/**
	 * Constructor
	 */
	public QuestionPanel() {

		// sets the text added to the button to add a new question
		setAddElementText(this.mainWindow.getLanguage().addQuestion);

		// sets the text of the column
		setColumnText(this.mainWindow.getLanguage().questionColumn);

		// sets the text added to the button to delete a question
		setDeleteElementText(this.mainWindow.getLanguage().deleteQuestion);

		// sets the header text
		setHeaderText(this.mainWindow.getLanguage().questionsLabel);

		// The model is handed to the current survey before createAndShowPanel, which then also
		// registers the table under the "question" command. A current survey must exist at this
		// point.
		ElementTableModel tableModel = new ElementTableModel(
				new QuestionsTableContent(), Enumeration.PropertyType.QUESTION);

		// set the table model to the access class
		Access.getInstance().getCurrentSurvey().setQuestionTableModel(
				tableModel);

		// sets the model
		setTableModel(tableModel);

		// sets the action command
		setActionCommand("question");

		// creates and shows the panel
		createAndShowPanel();
	}

	/**
	 * Implementation of the {@link TableContent} interface
	 */
	private class QuestionsTableContent implements TableContent {

		/**
		 * {@link TableContent#getColumnNames()}
		 */
		@Override
		public String[] getColumnNames() {
			// Column names are fetched from Applogic on each call, and this class stores nothing.
			return Applogic.getInstance().getQuestionColumnNames();
		}

		/**
		 * {@link TableContent#getData()}
		 */
		@Override
		public Vector<Vector<Object>> getData() {
			// Question rows come fresh from Applogic every time they are requested.
			return Applogic.getInstance().getQuestions();
		}

	}
}

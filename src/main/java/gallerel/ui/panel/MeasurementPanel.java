package gallerel.ui.panel;

import gallerel.logic.Applogic;
import gallerel.logic.enumerate.Enumeration;
import gallerel.ui.Access;
import gallerel.ui.table.ElementTableModel;
import gallerel.ui.table.TableContent;

import java.util.Vector;

/**
 * A panel with the measurements shown in a table is displayed
 */
public class MeasurementPanel extends ElementPanel {
  private static final long serialVersionUID = 5815359375244365469L;

  /**
   * Constructor
   */
  public MeasurementPanel() {
    // All texts must be set before createAndShowPanel runs at the end of this constructor. Setting
    // both add and delete texts makes the button row appear.
    setAddElementText(this.mainWindow.getLanguage().addMeasurement);
    setColumnText(this.mainWindow.getLanguage().measurementColumn);
    setDeleteElementText(this.mainWindow.getLanguage().deleteMeasurement);
    setHeaderText(this.mainWindow.getLanguage().measurementsLabel);

    // The model is registered with the current survey before the panel is built, so a current
    // survey must already exist when this panel is constructed.
    ElementTableModel tableModel = new ElementTableModel(new MeasurementTableContent(), Enumeration.PropertyType.MEASUREMENT);

    // set the table model to the access class
    Access.getInstance().getCurrentSurvey().setMeasurementTableModel(tableModel);

    // sets the model
    setTableModel(tableModel);

    // sets the action command
    setActionCommand("measurement");

    // creates and shows the panel
    createAndShowPanel();
  }

  /**
   * Implementation of the {@link TableContent} interface
   */
  private class MeasurementTableContent implements TableContent {

    /**
     * {@link TableContent#getColumnNames()}
     */
    @Override
    public String[] getColumnNames() {
      return Applogic.getInstance().getMeasurementColumnNames();
    }

    /**
     * {@link TableContent#getData()}
     */
    @Override
    public Vector<Vector<Object>> getData() {
      // Rows come straight from Applogic on each call, and nothing is cached here.
      return Applogic.getInstance().getMeasurementMethods();
    }

  }
}

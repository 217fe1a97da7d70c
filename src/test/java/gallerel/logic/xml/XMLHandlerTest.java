/*
 * Checks that a survey round-trips through storage. Its properties, one group and four elements go
 * into the database as XML through XMLHandler, then OpenSurveyWorker rebuilds them into fresh
 * properties that are compared field by field. Each opening here follows the same order: the
 * worker is set on Access first, then the properties are built for the survey id, and `get()`
 * blocks until that opening ends. The second test checks that saving a survey whose id has no
 * database row returns false. Both tests use the one DBComponent that is registered by name for
 * every test.
 */
package gallerel.logic.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gallerel.logic.enumerate.Enumeration.ElementOrder;
import gallerel.logic.enumerate.Enumeration.PropertyType;
import gallerel.logic.enumerate.Enumeration.Unit;
import gallerel.logic.survey.ElementProperties;
import gallerel.logic.survey.GroupProperties;
import gallerel.logic.survey.SurveyProperties;
import gallerel.logic.xml.generated.survey.MethodType;
import gallerel.logic.xml.generated.survey.SignalType;
import gallerel.ui.Access;
import gallerel.ui.UITestSupport;
import gallerel.ui.tree.SurveyTreeNode;
import gallerel.ui.worker.OpenSurveyWorker;

import solrevia.DBComponent;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.concurrent.ExecutionException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The current survey saved as XML in the embedded database and read back.
 */
public class XMLHandlerTest {

	/**
	 * Set once for the class. `registerDatabase` returns the component already registered under
	 * "DBComponent" if there is one, so rows added here sit beside those of other test classes.
	 */
	private static DBComponent db;

	@BeforeClass
	public static void registerDatabase() throws Exception {
		// Runs once before any test. It also points gallerel.db at a temporary directory if that
		// property is unset.
		db = UITestSupport.registerDatabase();
	}

	@Test
	public void surveyIsSavedAsXmlAndReadBackEqual() throws Exception {
		// The returned row id becomes the SurveyProperties id, which ties the XML saved below to
		// this row.
		long id = db.addSurvey("Mood", "Ann", DBComponent.SurveyStatus.NOT_DISTRIBUTED.toString());
		// A survey's properties start its opening; this one has no XML yet, so that finds nothing.
		OpenSurveyWorker nothingStoredYet = new OpenSurveyWorker();
		Access.getInstance().setOpenSurveyWorker(nothingStoredYet);
		SurveyProperties sp = new SurveyProperties(id);
		try {
			// Waiting here lets the first opening end before the setters below fill in the
			// properties. Its failure comes back as ExecutionException, which is ignored.
			nothingStoredYet.get();
		} catch (ExecutionException expected) {
		}
		sp.setTitle("Mood");
		sp.setDescription("How the day goes");
		sp.setAuthor("Ann");
		sp.setIntroText("Hello");
		sp.setEndText("Thanks");
		sp.setImmediateAnswers(true);

		SurveyTreeNode group = new SurveyTreeNode("Morning", PropertyType.GROUP);
		GroupProperties gp = (GroupProperties) group.getProperties();
		// GregorianCalendar months start at 0, so month 2 is March, and the read-back expects
		// 2024-03-05 15:04:03.
		gp.setStartTime(new GregorianCalendar(2024, 2, 5, 15, 4, 3));
		gp.setRepetitions(3);
		gp.getRepetitionDelay().setValue(30);
		gp.getRepetitionDelay().setUnit(Unit.MINUTES);
		gp.getElementDelay().setValue(10);
		gp.getElementDelay().setUnit(Unit.SECONDS);
		gp.setElementOrder(ElementOrder.RANDOM);
		sp.getSurveyTreeNodeRoot().add(group);

		// The helper gives every element a 2-minute timeout, which the read-back checks on the
		// first element.
		ElementProperties feel = element(group, "Feel?", PropertyType.QUESTION, MethodType.YES_NO_DONT_KNOW);
		feel.getInputMethodInfo().setChoices(Arrays.asList("Yes", "No", "Don't know"));
		feel.setSignalType(SignalType.VIBRATE);
		feel.setInstruction("Pick one");
		feel.setDependants(1);
		ElementProperties why = element(group, "Why?", PropertyType.QUESTION, MethodType.FREE_TEXT);
		why.getInputMethodInfo().setMultiline(true);
		// The dependency names the first element by its UUID with the answer "No", so the UUIDs
		// must survive the save for the dependency to point at the right element.
		why.addDependency(feel.getUuid(), "No");
		ElementProperties noise = element(group, "Noise", PropertyType.MEASUREMENT, MethodType.SLIDER);
		noise.getInputMethodInfo().setLeftLabelText("Low");
		noise.getInputMethodInfo().setRightLabelText("High");
		noise.getInputMethodInfo().setSteps(5);
		element(group, "Place", PropertyType.MEASUREMENT, MethodType.AUTOMATIC);

		// `saveCurrentSurvey` writes whatever survey is current, so the filled-in properties must
		// be made current first.
		Access.getInstance().getCurrentSurvey().setSurveyProperties(sp);
		assertTrue(XMLHandler.getInstance().saveCurrentSurvey());

		// Opened again as the program does: new properties become the current survey's and the
		// worker rebuilds them from the stored XML.
		OpenSurveyWorker worker = new OpenSurveyWorker();
		Access.getInstance().setOpenSurveyWorker(worker);
		// Built with the same id as the saved row. Making these properties current lets the worker
		// rebuild them from the stored XML.
		SurveyProperties opened = new SurveyProperties(id);
		Access.getInstance().getCurrentSurvey().setSurveyProperties(opened);
		// True means the worker rebuilt the properties. A failed opening would throw
		// ExecutionException here instead.
		assertTrue(worker.get());

		assertEquals("Mood", opened.getTitle());
		assertEquals("How the day goes", opened.getDescription());
		assertEquals("Ann", opened.getAuthor());
		assertEquals("Hello", opened.getIntroText());
		assertEquals("Thanks", opened.getEndText());
		assertTrue(opened.isImmediateAnswers());

		assertEquals(1, opened.getSurveyTreeNodeRoot().getChildCount());
		SurveyTreeNode openedGroup = opened.getSurveyTreeNodeRoot().getChildren().get(0);
		GroupProperties ogp = (GroupProperties) openedGroup.getProperties();
		assertEquals("Morning", ogp.getName());
		// `%tF` prints the date and `%<tT` prints the time of the same argument; the `<` reuses
		// the previous argument.
		assertEquals("2024-03-05 15:04:03", String.format("%tF %<tT", ogp.getStartTime()));
		assertEquals(3, ogp.getRepetitions());
		assertEquals(30, ogp.getRepetitionDelay().getValue());
		assertEquals(Unit.MINUTES, ogp.getRepetitionDelay().getUnit());
		assertEquals(10, ogp.getElementDelay().getValue());
		assertEquals(Unit.SECONDS, ogp.getElementDelay().getUnit());
		assertEquals(ElementOrder.RANDOM, ogp.getElementOrder());

		// Children come back in the order they were added: Feel?, Why?, Noise, Place.
		assertEquals(4, openedGroup.getChildCount());
		// Yes/no/don't know is stored as multiple choice with its own choices.
		ElementProperties e = (ElementProperties) openedGroup.getChildren().get(0).getProperties();
		assertEquals("Feel?", e.getName());
		assertEquals(PropertyType.QUESTION, e.getPropertyType());
		assertEquals(feel.getUuid(), e.getUuid());
		assertEquals(1, e.getDependants());
		assertEquals(MethodType.MULTIPLE_CHOICE, e.getInputMethodInfo().getInputMethod());
		// The converted method allows only one answer.
		assertFalse(e.getInputMethodInfo().isMultipleAnswers());
		assertEquals(Arrays.asList("Yes", "No", "Don't know"), e.getInputMethodInfo().getChoices());
		assertEquals(SignalType.VIBRATE, e.getSignalType());
		assertEquals("Pick one", e.getInstruction());
		// The 2 minutes come from the helper, not from anything set on this element.
		assertEquals(2, e.getTimeout().getValue());
		assertEquals(Unit.MINUTES, e.getTimeout().getUnit());
		// An element without dependencies comes back with an empty list. The automatic element
		// below comes back with null instead.
		assertTrue(e.getDependencies().isEmpty());

		e = (ElementProperties) openedGroup.getChildren().get(1).getProperties();
		assertEquals(MethodType.FREE_TEXT, e.getInputMethodInfo().getInputMethod());
		assertTrue(e.getInputMethodInfo().isMultiline());
		assertEquals(feel.getUuid(), e.getDependencies().get(0).getId());
		assertEquals("No", e.getDependencies().get(0).getAnswer());

		e = (ElementProperties) openedGroup.getChildren().get(2).getProperties();
		assertEquals(PropertyType.MEASUREMENT, e.getPropertyType());
		assertEquals("Low", e.getInputMethodInfo().getLeftLabelText());
		assertEquals("High", e.getInputMethodInfo().getRightLabelText());
		assertEquals(5, e.getInputMethodInfo().getSteps());

		// An automatic element keeps only its input method: no dependencies or timeout.
		e = (ElementProperties) openedGroup.getChildren().get(3).getProperties();
		assertEquals(MethodType.AUTOMATIC, e.getInputMethodInfo().getInputMethod());
		// Null rather than empty, and the timeout unit is null even though the helper set 2
		// minutes before saving.
		assertNull(e.getDependencies());
		assertNull(e.getTimeout().getUnit());
	}

	@Test
	public void surveyNotInTheDatabaseIsNotReportedSaved() throws Exception {
		OpenSurveyWorker worker = new OpenSurveyWorker();
		Access.getInstance().setOpenSurveyWorker(worker);
		// No survey row has id -1, so the opening started by these properties fails.
		Access.getInstance().getCurrentSurvey().setSurveyProperties(new SurveyProperties(-1));
		try {
			// Waits for that failed opening to end before trying the save.
			worker.get();
		} catch (ExecutionException expected) {
		}
		// The save reports false when the survey is not in the database.
		assertFalse(XMLHandler.getInstance().saveCurrentSurvey());
	}

	/**
	 * Creates a node of the given type under the group, sets its input method and a 2-minute
	 * timeout, and returns its properties for further setup.
	 */
	private static ElementProperties element(SurveyTreeNode group, String name, PropertyType type, MethodType method) {
		SurveyTreeNode node = new SurveyTreeNode(name, type);
		ElementProperties ep = (ElementProperties) node.getProperties();
		ep.getInputMethodInfo().setInputMethod(method);
		ep.getTimeout().setValue(2);
		ep.getTimeout().setUnit(Unit.MINUTES);
		group.add(node);
		return ep;
	}
}

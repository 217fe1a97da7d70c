/*
 * Holds fixed resource paths, generated XML package names and the localization name as constants.
 * On construction it copies the server address and port from the application's Configuration and
 * builds the download path of the esmmobile CAB file from them; all three instance values stay
 * fixed after that.
 */
package gallerel.logic.config;

import gallerel.ui.Access;

import solrevia.hibernate.tables.Configuration;

public class Config {

	public final static String MAIN_MENU_LOGO_PATH            = "/resource/mainMenuLogo.jpg";

	public final static String SYSTEM_TRAY_ICON_PATH          = "/resource/trayicon.gif";

	public final static String PROPERTIES_FILE_PATH           = "/resource/gallerel.properties";

	public final static String XML_PATH							  = "";

	public final static String GENERATED_SURVEY_XML_FILES_PACKAGE = "gallerel.logic.xml.generated.survey";

	public final static String GENERATED_RESULT_XML_FILES_PACKAGE = "gallerel.logic.xml.generated.result";

	public static final String LOCALIZATION     				  = "English";

	private String argosIpAddress;

	private String axisPortNo;

	private String esmmobileCABFilePath;

	public Config() {

		// A Config can only be built once Access already holds the application logic and its
		// Configuration.
		Configuration configuration = Access.getInstance().getApplogic().getConfiguration();

		this.argosIpAddress = configuration.getArgosIpAddress();

		this.axisPortNo = configuration.getAxisPortNo();

		this.esmmobileCABFilePath = "http://" +
									this.argosIpAddress + ":" +
									this.axisPortNo +
									"/esmmobile/esmmobile.CAB";

	}

	public String getArgosIpAddress() {

		return argosIpAddress;
	}

	public String getAxisPortNo() {

		return axisPortNo;
	}

	public String getEsmmobileCABFilePath() {

		return esmmobileCABFilePath;
	}

}

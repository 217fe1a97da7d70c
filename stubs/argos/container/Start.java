/*
 * Stand-in for the Argos component container's start: does the container's part for this program
 * and no more. It creates the components, injects their @ServiceMeta and @Component fields,
 * registers them by name in the NamingService, calls their @Init methods and starts the main
 * window.
 */
package argos.container;

import argos.bangbang.smsservice.SMSservice;
import argos.metadata.ServiceMetaInfo;
import argos.naming.NamingService;

import gallerel.logic.GalleRelWS;
import gallerel.ui.MainWindow;

import solrevia.DBComponent;

public class Start {

	public static void main(String[] args) throws Exception {
		DBComponent dbComponent = new DBComponent();
		dbComponent.metaInfo = new ServiceMetaInfo();
		SMSservice smsService = new SMSservice();
		GalleRelWS galleRelWS = new GalleRelWS();

		NamingService namingService = NamingService.getInstance();
		namingService.register("DBComponent", dbComponent);
		namingService.register("!!SMSservice", smsService);
		namingService.register("GalleRelWS", galleRelWS);

		smsService.initSMSservice();

		MainWindow mainWindow = new MainWindow();
		mainWindow.dbComponent = dbComponent;
		mainWindow.startGalleRel();
	}
}

/*
 * Stand-in for the Argos Hibernate system service, handing on to real Hibernate 3: one
 * SessionFactory, built on first use from the shipped hibernate.cfg.xml, and a new Session per
 * call. The H2 database file is the system property gallerel.db (default: gallerel in the user's
 * home directory).
 */
package argos.bangbang.hibernate;

import argos.metadata.ServiceMetaInfo;

import java.io.File;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.cfg.Environment;

public class Hibernate {

	public static final String DB_PROPERTY = "gallerel.db";

	private static SessionFactory sessionFactory;

	public static synchronized Session getSession(ServiceMetaInfo metaInfo) {
		if (sessionFactory == null) {
			Configuration cfg = new Configuration().configure();
			String location = System.getProperty(DB_PROPERTY,
					System.getProperty("user.home") + File.separator + "gallerel");
			cfg.setProperty(Environment.URL,
					cfg.getProperty(Environment.URL).replace("${" + DB_PROPERTY + "}", location));
			sessionFactory = cfg.buildSessionFactory();
		}
		return sessionFactory.openSession();
	}
}

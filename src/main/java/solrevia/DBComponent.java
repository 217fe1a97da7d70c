/*
 * Persists surveys, participants, questions, measurement methods, configuration and results
 * through Hibernate. The public methods share one pattern: obtain a session from metaInfo, begin a
 * transaction, run a query or save, commit and close the session, so no session or entity state is
 * kept between calls. Surveys are looked up by surveyId and participants by phone number or
 * participantId, with ids bound as string parameters. Depending on the method, a missing row leads
 * to a log message, a SurveyNotFoundException, a ParticipantNotFoundException or a
 * NoSuchElementException.
 */
package solrevia;

import argos.annotation.Description;
import argos.annotation.Impact;
import argos.annotation.ServiceMeta;
import argos.bangbang.hibernate.Hibernate;
import argos.metadata.ServiceMetaInfo;

import solrevia.exception.ParticipantNotFoundException;
import solrevia.exception.SurveyNotFoundException;
import solrevia.hibernate.tables.Answer;
import solrevia.hibernate.tables.Configuration;
import solrevia.hibernate.tables.Measurement;
import solrevia.hibernate.tables.Participant;
import solrevia.hibernate.tables.Question;
import solrevia.hibernate.tables.Result;
import solrevia.hibernate.tables.Survey;

import java.sql.Blob;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.hibernate.Transaction;

@Description("Component providing database functionality to the GalleRel application")
public class DBComponent {
    /**
     * The FINISHED constant's name is the status string that setWaitingResultsFrom stores and
     * getSurveyFinished counts.
     */
    public enum SurveyStatus {
        NOT_DISTRIBUTED, DISTRIBUTED, FINISHED
    };

    public static final Logger logger = Logger.getLogger(DBComponent.class.getName());
    /**
     * Every method passes this to Hibernate.getSession to obtain its session, so it must be set
     * before any method is called.
     */
    @ServiceMeta
    public ServiceMetaInfo metaInfo;

    // Entity names are concatenated into HQL, so only plain identifiers are accepted
    private static String checkEntityName(String table) {
        // The pattern requires a letter or underscore first, then only letters, digits,
        // underscores or dots: "Survey" and "solrevia.Survey" pass, while "Survey s", "Survey;"
        // and null throw IllegalArgumentException.
        if (table == null || !table.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
            throw new IllegalArgumentException("Invalid table name: " + table);
        }
        return table;
    }

    @Impact(1)
    @Description("Add a question to the database")
    public void addQuestion(String title) {
        Question q = new Question();
        
        q.setCreatedDate(Calendar.getInstance().getTime());
        q.setDescription(title);
        
        // The id generated by save is not returned, so callers cannot learn the new question's id
        // from this method.
        org.hibernate.Session sess = Hibernate.getSession(metaInfo);
        Transaction transaction = sess.beginTransaction();
        sess.save(q);
        transaction.commit();
        
        sess.close();
    }
    
    @Impact(1)
    @Description("Add a measurement method to the database")
    public void addMeasurementMethod(String description) {
        Measurement m = new Measurement();
        
        m.setCreatedDate(Calendar.getInstance().getTime());
        m.setDescription(description);
        
        org.hibernate.Session sess = Hibernate.getSession(metaInfo);
        Transaction transaction = sess.beginTransaction();
        sess.save(m);
        transaction.commit();
        sess.close();
    }
    
    @Impact(1)
    @Description("Set the Argos configuration for galleRel")
    public void addConfiguration(String argosIpAddress, String axisPortNo) {
        Configuration configuration = new Configuration();
        
        // Each call saves a new Configuration row; updateConfiguration later edits only the first
        // row the query returns.
        configuration.setArgosIpAddress(argosIpAddress);
        configuration.setAxisPortNo(axisPortNo);
        
        org.hibernate.Session sess = Hibernate.getSession(metaInfo);
        Transaction transaction = sess.beginTransaction();
        sess.save(configuration);
        transaction.commit();
        sess.close();
    }
    
    @Impact(1)
    @Description("Update Argos configurations")
    public void updateConfiguration(String argosIpAddress, String axisPortNo) {
        org.hibernate.Session sess = Hibernate.getSession(metaInfo);
        Transaction transaction = sess.beginTransaction();
        // Only the first Configuration row returned is changed; with no row present, get(0) throws
        // IndexOutOfBoundsException, so addConfiguration has to have run first.
        Configuration c = (Configuration) sess.createQuery("from Configuration").list().get(0);
        c.setArgosIpAddress(argosIpAddress);
        c.setAxisPortNo(axisPortNo);
        sess.update(c);
        transaction.commit();
        sess.close();
    }
    
    @Impact(0)
    @Description("Get all rows from a given table")
    public List getAllFromTable(String table) {
        org.hibernate.Session sess = Hibernate.getSession(metaInfo);
        Transaction transaction = sess.beginTransaction();
        // Returns entities of whatever mapped class the name refers to, as a raw List whose
        // elements the caller casts.
        List returnList = sess.createQuery("from " + checkEntityName(table)).list();
        transaction.commit();
        sess.close();
        return returnList;
    }
    
    @Impact(1)
    @Description("Delete a row from a given database table")
    public void deleteEntryFromTable(long entryId, String table) {
        org.hibernate.Session sess = Hibernate.getSession(metaInfo);
        Transaction transaction = sess.beginTransaction();
        // A bulk HQL delete whose affected-row count is ignored, so an id with no matching row
        // deletes nothing and raises no error.
        sess.createQuery("delete " + checkEntityName(table) + " e where e.id = :id").setString("id", String.valueOf(entryId)).executeUpdate();
        transaction.commit();
        sess.close();
    }
    
    @Impact(1)
    @Description("Adding a survey to the database")
    public long addSurvey(String title, String author, String status) {
        Survey s = new Survey();
        
        s.setAuthor(author);
        s.setTitle(title);
        s.setStatus(status);
        s.setCreatedDate(Calendar.getInstance().getTime());
        // Created and modified dates come from two separate Calendar calls, so they can differ by
        // a few milliseconds.
        s.setModifiedDate(Calendar.getInstance().getTime());

        org.hibernate.Session sess = Hibernate.getSession(metaInfo);
        Transaction transaction = sess.beginTransaction();
        // save returns the generated identifier, which is cast to Long and unboxed as the new
        // survey's id.
        Long id = (Long) sess.save(s);
        transaction.commit();
        sess.close();

        return id;
    }
    
    @Impact(1)
    @Description("Change the status of a survey")
    public void setSurveyDistributed(long surveyId, String status) {
        String hql = "from Survey where surveyId = :id";
                
        org.hibernate.Session sess = Hibernate.getSession(metaInfo);
        Transaction transaction = sess.beginTransaction();
        List surveys = sess.createQuery(hql).setString("id", String.valueOf(surveyId)).list();
        
        if (surveys.size() > 0) {
            Survey survey = (Survey) surveys.get(0);
            // Whatever status string is passed in is stored, and the distributed date is set to
            // the current time whenever the survey is found.
            survey.setStatus(status);
            survey.setDistributedDate(GregorianCalendar.getInstance().getTime());
            sess.update(survey);
        } else {
            // A missing survey is only logged; the empty transaction is still committed and no
            // exception reaches the caller.
            logger.info("No survey exists with the id: " + surveyId + ", hence status not changed.");
        }
        transaction.commit();
        sess.close();
    }
    
    @Impact(1)
    @Description("Set the number of participants the survey is expecting answers from")
    public void setWaitingResultsFrom(int numWaiting, long surveyId) {
        String hql = "from Survey where surveyId = :id";
                
        org.hibernate.Session sess = Hibernate.getSession(metaInfo);
        Transaction transaction = sess.beginTransaction();
        List surveys = sess.createQuery(hql).setString("id", String.valueOf(surveyId)).list();
        
        if (surveys.size() > 0) {
            Survey survey = (Survey) surveys.get(0);
            survey.setWaitingResultsFrom(numWaiting);
            
            // Only an exact count of 0 marks the survey FINISHED; any other value, negatives
            // included, leaves the status as it was.
            if (numWaiting == 0)
                survey.setStatus(SurveyStatus.FINISHED.toString());
            
            sess.update(survey);
        } else {
            logger.info("No survey exists with id: " + surveyId + ", hence numWaiting not set");
        }
        transaction.commit();
        sess.close();
    }
    
    @Impact(0)
    @Description("Get participants left to answer in this survey")
    public int getWaitingResultsFrom(long surveyId) throws SurveyNotFoundException {
        String hql = "from Survey where surveyId = :id";
        
        org.hibernate.Session sess = Hibernate.getSession(metaInfo);
        Transaction transaction = sess.beginTransaction();
        List surveys = sess.createQuery(hql).setString("id", String.valueOf(surveyId)).list();
        // Unlike the setters above, a missing survey here raises SurveyNotFoundException, after
        // the session has been closed.
        if (surveys.size() > 0) {
            int waitingResults = ((Survey) surveys.get(0)).getWaitingResultsFrom();
            transaction.commit();
            sess.close();
            return waitingResults;
        } else {
            transaction.commit();
            sess.close();
            throw new SurveyNotFoundException("Survey with id: " + surveyId + "not found");
        }
    }
    
    
    @Impact(0)
    @Description("Get the number of suveys finished")
    public int getSurveyFinished() {
        String hql = "from Survey where status = :s";
        
        org.hibernate.Session sess = Hibernate.getSession(metaInfo);
        Transaction transaction = sess.beginTransaction();
        // The count is the size of the loaded list, so every finished survey row is fetched just
        // to be counted.
        List finishedSurveys = sess.createQuery(hql).setString("s", SurveyStatus.FINISHED.toString()).list();
        transaction.commit();
        sess.close();
        
        return finishedSurveys.size();
    }
    
    @Impact(1)
    @Description("Add a new participant to the database")
    public long addParticipant(String firstName, String lastName, String gender, String comment, int participantPhoneno, int age) {
        Participant p = new Participant();
        
        p.setFirstName(firstName);
        p.setLastName(lastName);
        p.setGender(gender);
        p.setComment(comment);
        p.setPhoneNo(participantPhoneno);
        p.setAge(age);
        
        org.hibernate.Session sess = Hibernate.getSession(metaInfo);
        Transaction transaction = sess.beginTransaction();
        // Returns the generated participant id; the phone number stored here is the value
        // addParticipantToSurvey later matches on.
        Long id = (Long) sess.save(p);
        transaction.commit();
        sess.close();
        
        return id;
    }
    
    @Impact(1)
    @Description("Link a participant with a survey in the database")
    public void addParticipantToSurvey(long surveyId, int participantPhoneno) throws SurveyNotFoundException, ParticipantNotFoundException {
        org.hibernate.Session sess = Hibernate.getSession(metaInfo);
        Transaction transaction = sess.beginTransaction();
        // The survey is checked first, so an unknown survey throws SurveyNotFoundException without
        // the participant being looked up.
        List surveys = sess.createQuery("from Survey where surveyId = :id").setString("id", String.valueOf(surveyId)).list();
        
        if (surveys.size() > 0) {
            Survey survey = (Survey) surveys.get(0);
            List participants = sess.createQuery("from Participant where participantPhoneno = :phoneNo").setString("phoneNo", String.valueOf(participantPhoneno)).list();
            
            if (participants.size() > 0) {
                // When several participants share a phone number, the first row returned is the
                // one linked to the survey.
                Participant participant = (Participant) participants.get(0);
                survey.getSurveyParticipants().add(participant);

                sess.update(survey);
                transaction.commit();
                sess.close();
            } else {
                transaction.commit();
                sess.close();
                throw new ParticipantNotFoundException("Participant with phoneno: " + participantPhoneno + "not found in database");
            }
      
        } else {
            transaction.commit();
            sess.close();
            throw new SurveyNotFoundException("Survey with id: " + surveyId + "not found");
        }
    }
    
    @Impact(1)
    @Description("Changing the data for a participant")
    public void updateParticipant(String firstName, String lastName, String gender, int age, long participantId) throws ParticipantNotFoundException {
        org.hibernate.Session sess = Hibernate.getSession(metaInfo);
        Transaction transaction = sess.beginTransaction();
        List participants = sess.createQuery("from Participant where participantId = :pid").setString("pid", String.valueOf(participantId)).list();
        
        if (participants.size() > 0) {
            Participant p = (Participant) participants.get(0);
            p.setFirstName(firstName);
            p.setLastName(lastName);
            p.setGender(gender);
            p.setAge(age);
            // Only names, gender and age change; the phone number and comment keep their stored
            // values.
            sess.update(p);
            transaction.commit();
            sess.close();
        } else {
            transaction.commit();
            sess.close();
            throw new ParticipantNotFoundException("Participant with id: " + participantId + " not found in the database");
        }
    }
    
    @Impact(1)
    @Description("Get a row from a given table")
    public Object getEntryFromTable(long entryId, String table) {
        org.hibernate.Session sess = Hibernate.getSession(metaInfo);
        Transaction transaction = sess.beginTransaction();
        // The session is closed before the result is checked; an empty result becomes a
        // NoSuchElementException naming both the id and the table.
        List result = sess.createQuery("from " + checkEntityName(table) + " e where e.id = :id").setString("id", String.valueOf(entryId)).list();
        transaction.commit();
        sess.close();
        
        if (result.size() > 0) {
            return result.get(0);
        } else {
            throw new NoSuchElementException("No element with id: " + entryId + " exists in table " + table);
        }
    }
    
    @Impact(1)
    @Description("Store a new answer from a participant")
    public void storeResult(long surveyId, String groupTitle, Date startDate, String elementTitle, List<String> answer, long participantId, int time, String status) throws SurveyNotFoundException {
        org.hibernate.Session sess = Hibernate.getSession(metaInfo);
        Transaction transaction = sess.beginTransaction();
        List surveys = sess.createQuery("from Survey where surveyId = :id").setString("id", String.valueOf(surveyId)).list();
        
        if (surveys.size() > 0) {
            Survey survey = (Survey) surveys.get(0);
            Iterator iter = survey.getSurveyParticipants().iterator();
            boolean foundTheParticipant = false;
            Participant p = null;
            
            // Linear scan over the participants linked to the survey; it stops at the first whose
            // id equals participantId, leaving p pointing at that participant.
            while (iter.hasNext() && !foundTheParticipant) {
                p = (Participant) iter.next();
                if (p.getId() == participantId) {
                    foundTheParticipant = true;
                }
            }
            
            // If the participant is not linked to this survey, no result is created, yet the
            // survey is still updated and the transaction committed without any error.
            if (foundTheParticipant) {
                Result r = new Result();
                
                r.setGroupName(groupTitle);
                r.setElementName(elementTitle);
                r.setStartDate(startDate);
                r.setTime(time);
                r.setStatus(status);
                
                // One Answer is created per string, in list order; an empty list yields a result
                // with no answers.
                for (String ans : answer) {
                    Answer a = new Answer();
                    a.setAnswer(ans);
                    r.getResultAnswers().add(a);
                }
                
                // The same Result is added to both the participant's and the survey's result
                // collections.
                p.getParticipantResults().add(r);
                survey.getSurveyResults().add(r);
            }
            sess.update(survey);
            transaction.commit();
            sess.close();
        } else {
            transaction.commit();
            sess.close();
            throw new SurveyNotFoundException("Survey with id: " + surveyId + " not found");
        }
    }
    
    @Impact(1)
    @Description("Store the xml representation of the survey in the database")
    public void storeSurveyXML(long surveyId, byte[] xml) throws SurveyNotFoundException {
        org.hibernate.Session sess = Hibernate.getSession(metaInfo);
        Transaction transaction = sess.beginTransaction();
        List surveys = sess.createQuery("from Survey where surveyId = :id").setString("id", String.valueOf(surveyId)).list();
        
        if (surveys.size() > 0) {
            Survey s = (Survey) surveys.get(0);
            // The fully qualified org.hibernate.Hibernate is needed because the imported name
            // Hibernate refers to the argos session helper.
            s.setSurveyXML(org.hibernate.Hibernate.createBlob(xml));
            sess.update(s);
            transaction.commit();
            sess.close();
        } else {
            transaction.commit();
            sess.close();
            throw new SurveyNotFoundException("Could not find survey with id: " + surveyId);
        }
    }
    
    @Impact(1)
    @Description("Get the byte array xml representation of a survey")
    public byte[] getSurveyXML(long surveyId) throws SurveyNotFoundException {
        org.hibernate.Session sess = Hibernate.getSession(metaInfo);
        Transaction transaction = sess.beginTransaction();
        List surveys = sess.createQuery("from Survey where surveyId = :id").setString("id", String.valueOf(surveyId)).list();
        
        if (surveys.size() > 0) {
            Blob surveyXML = ((Survey) surveys.get(0)).getSurveyXML();
            byte[] returnBytes;
            
            try {
                // Blob positions start at 1, so this reads the whole blob; the length is cast to
                // int, which caps the read at Integer.MAX_VALUE bytes.
                returnBytes = surveyXML.getBytes(1, (int) surveyXML.length());
            } catch (SQLException ex) {
                logger.log(Level.SEVERE, "Unable to get bytes from xml blob in Hibernate.", ex);
                // The SQLException is reported as the cause of a SurveyNotFoundException.
                transaction.rollback();
                sess.close();
                throw new SurveyNotFoundException("Unable to find survey with id " + surveyId + " in database", ex);
            }
            
            transaction.commit();
            sess.close();
            return returnBytes;
        } else {
            transaction.commit();
            sess.close();
            // A missing survey gives this message, which differs from the one used when the blob
            // cannot be read.
            throw new SurveyNotFoundException("No surveys present in the database");
        }
    }
}

package gallerel.logic;

import argos.naming.NamingService;

import solrevia.DBComponent;
import solrevia.hibernate.tables.Answer;
import solrevia.hibernate.tables.Participant;
import solrevia.hibernate.tables.Result;
import solrevia.hibernate.tables.Survey;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Writes the stored results of a survey to a text file: the survey's title and author, then one
 * tab-separated line per answered element, with the participant's id and name, the group, the
 * element, the start date, the time, the status and the answers.
 */
public class ResultWriter {

	/**
	 * Writes the results of the survey to the file, which is replaced if it exists.
	 *
	 * @param path the file to write
	 * @param surveyId the id of the survey
	 * @throws IOException if the file cannot be written
	 */
	public void writeResult(String path, Long surveyId) throws IOException {
		DBComponent dbComponent = (DBComponent) NamingService.getInstance().getComponentByName("DBComponent");
		Survey survey = (Survey) dbComponent.getEntryFromTable(surveyId, "Survey");

		// A participant's results may belong to other surveys too, so only this survey's are kept.
		Set<Long> surveyResultIds = new HashSet<Long>();
		for (Result result : survey.getSurveyResults()) {
			surveyResultIds.add(result.getId());
		}

		List<Participant> participants = new ArrayList<Participant>(survey.getSurveyParticipants());
		participants.sort(Comparator.comparingLong(Participant::getId));

		try (BufferedWriter out = Files.newBufferedWriter(Paths.get(path), StandardCharsets.UTF_8)) {
			writeLine(out, "Survey: " + survey.getTitle());
			writeLine(out, "Author: " + survey.getAuthor());
			writeLine(out, "");
			writeLine(out, "Participant\tName\tGroup\tElement\tStart date\tTime\tStatus\tAnswers");
			for (Participant participant : participants) {
				for (Result result : participant.getParticipantResults()) {
					if (surveyResultIds.contains(result.getId())) {
						StringBuilder line = new StringBuilder();
						line.append(participant.getId()).append('\t');
						line.append(participant.getFirstName()).append(' ').append(participant.getLastName()).append('\t');
						line.append(result.getGroupName()).append('\t');
						line.append(result.getElementName()).append('\t');
						line.append(Utilities.createDateString(result.getStartDate())).append('\t');
						line.append(result.getTime()).append('\t');
						line.append(result.getStatus());
						for (Answer answer : result.getResultAnswers()) {
							line.append('\t').append(answer.getAnswer());
						}
						writeLine(out, line.toString());
					}
				}
			}
		}
	}

	private void writeLine(BufferedWriter out, String line) throws IOException {
		out.write(line);
		out.newLine();
	}
}

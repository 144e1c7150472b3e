/*
 * Checks that a use case saved through File > Save comes back intact through File > Open, and that
 * Tools > Export Description mails the saved file. saveUseCase builds the shared fixture into a
 * file in a TemporaryFolder, so each test gets its own file and JUnit removes it afterwards. The
 * export test runs a GreenMail SMTP server on its test port and stops it in finally, even when an
 * assertion fails.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

/**
 * Saving, opening and exporting a use case.
 */
public class FileTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void tearDown() throws Exception {
		Gui.closeAll();
	}

	/** A use case with a branch and conditions on both paths, saved through File > Save. */
	File saveUseCase() throws Exception {
		JFrame main = Gui.createUseCase(EnactTest.ACTIONS);
		// The branch follows row 1 and ends the process; it has one action by User and one by ATM.
		Gui.addBranch(main, 1, true, "0:walks away", "1:keeps card");
		Gui.conditions(main, "Add Branch Dependencies ", "Branch Dependencies", "user is tired", "card is kept");
		// The post condition is left empty, so the opened file is checked only for the pre
		// condition.
		Gui.conditions(main, "Add Main Path Dependencies", "Main Path Dependencies", "card is valid", "");
		File file = new File(folder.getRoot(), "atm.uc");
		Gui.menu(main, "File", "Save");
		// Approves the save chooser that the Save item opened.
		Gui.choose(file);
		Gui.answer("File Saved Successfully!", "OK");
		return file;
	}

	@Test
	public void openedUseCaseKeepsBranchesAndConditions() throws Exception {
		File file = saveUseCase();
		// start closes every window first, so everything checked below comes from the file.
		JFrame main = Gui.start();
		Gui.menu(main, "File", "Open");
		Gui.choose(file);
		// Column 2 holds the action texts and column 1 the actor names.
		assertEquals(Arrays.asList("inserts card", "asks for PIN", "types PIN", "pays out"), Gui.column(main, 2));
		assertEquals(Arrays.asList("User", "ATM", "User", "ATM"), Gui.column(main, 1));
		// The Use Case Type list shows the main path and the single saved branch.
		assertEquals(Arrays.asList("Main Path", "Branch: 1"), Gui.items(main));

		Gui.menu(main, "Help", "About This Description");
		Gui.answer("Number of alternative paths: 1\nNumber of actors: 2", "OK");
		Gui.answer("Pre condition: card is valid", "OK");

		// Index 1 is "Branch: 1", so the table now shows the branch's actions.
		Gui.showPath(main, 1);
		assertEquals(Arrays.asList("walks away", "keeps card"), Gui.column(main, 2));
		Gui.menu(main, "Enact", "Modify Branch Dependencies");
		JFrame conditions = (JFrame) Gui.window("Branch Dependencies");
		// The first text field of the conditions window holds the saved branch pre condition.
		assertEquals("user is tired", Gui.onEdt(() -> Gui.all(conditions, javax.swing.JTextField.class).get(0).getText()));

		Gui.menu(main, "Enact", "Enact Description");
		Gui.answer("Main Path Pre condition:\ncard is valid", "OK");
		Gui.step("inserts card");
		Gui.step("asks for PIN");
		Gui.answer("Branch Pre condition:\nuser is tired", "OK");
	}

	@Test
	public void exportMailsTheSavedFileAndShowsFailures() throws Exception {
		File file = saveUseCase();
		GreenMail server = new GreenMail(ServerSetupTest.SMTP);
		server.start();
		try {
			// The main window left open by saveUseCase is reused; the program is not started
			// again.
			JFrame main = (JFrame) Gui.window("Use Case Enaction");
			Gui.menu(main, "Tools", "Export Description");
			JFrame export = (JFrame) Gui.window("Export Description");
			// Fields are filled by index: 1 port, 2 From, 4 Subject, 5 file. The server keeps its
			// "localhost" default and To stays empty, so the first Send must fail.
			Gui.type(export, 1, String.valueOf(ServerSetupTest.SMTP.getPort()));
			Gui.type(export, 2, "analyst@example.org");
			Gui.type(export, 4, "ATM use case");
			Gui.type(export, 5, file.getPath());
			Gui.click(export, "Send");
			assertTrue(Gui.answer("The description could not be sent.", "OK").contains("No recipient addresses"));

			Gui.type(export, 3, "reviewer@example.org");
			Gui.click(export, "Send");
			Gui.answer("Description sent to reviewer@example.org", "OK");
			MimeMessage[] mails = server.getReceivedMessages();
			assertEquals(1, mails.length);
			assertEquals("ATM use case", mails[0].getSubject());
			// Part 0 is the typed message and part 1 the attachment.
			MimeBodyPart attachment = (MimeBodyPart) ((MimeMultipart) mails[0].getContent()).getBodyPart(1);
			// The attachment is named after the last element of the file path.
			assertEquals("atm.uc", attachment.getFileName());
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			attachment.getDataHandler().writeTo(bytes);
			assertArrayEquals(Files.readAllBytes(file.toPath()), bytes.toByteArray());

			// A file that does not exist must fail with its name in the error, and the export
			// window must stay open.
			Gui.type(export, 5, new File(folder.getRoot(), "missing.uc").getPath());
			Gui.click(export, "Send");
			assertTrue(Gui.answer("The description could not be sent.", "OK").contains("missing.uc"));
			assertTrue(export.isShowing());
		}
		finally {
			// Stopped in finally so the SMTP port is released even when an assertion fails.
			server.stop();
		}
	}
}

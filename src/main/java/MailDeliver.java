/*
 * Builds and sends one mail from the form. The SMTP host and port go into the session properties,
 * and the From, To and Subject fields fill the header. The body is a two-part multipart: the typed
 * message first, then the chosen file as an attachment. Browse only fills the file field from a
 * file chooser. Any exception from building or sending is caught in one place and shown with its
 * text. The form is left as it was, so a field can be corrected and Send pressed again. The
 * constructor does not make the window visible; its caller does.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Exports a saved use case by e-mail: one mail through the given SMTP server, with the message as
 * text and the file attached. On any failure the error is shown and the window stays open.
 */
public class MailDeliver extends JFrame implements ActionListener, KeyListener {

	private JTextField txfServer, txfPort, txfFrom, txfTo, txfSubject, txfFile;
	private JTextArea txaMessage;
	private JButton btnBrowse, btnSend, btnClose;

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnBrowse) {
			JFileChooser fc = new JFileChooser();
			if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				txfFile.setText(fc.getSelectedFile().getAbsolutePath());
			}
		}
		else if (e.getSource() == btnSend) {
			try {
				Properties props = new Properties();
				props.put("mail.smtp.host", txfServer.getText());
				props.put("mail.smtp.port", txfPort.getText());
				// No Authenticator is given and no auth property is set, so the session sends
				// without logging in.
				MimeMessage message = new MimeMessage(Session.getInstance(props));
				message.setFrom(new InternetAddress(txfFrom.getText()));
				// parse accepts a comma-separated list; an empty To field gives no recipients, and
				// send then fails with "No recipient addresses".
				message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(txfTo.getText()));
				message.setSubject(txfSubject.getText());
				MimeBodyPart text = new MimeBodyPart();
				text.setText(txaMessage.getText());
				MimeBodyPart attachment = new MimeBodyPart();
				// A path that does not exist leads to an error whose text names the file, and the
				// catch below shows that text.
				attachment.attachFile(txfFile.getText());
				Multipart content = new MimeMultipart();
				// The text part goes in before the attachment, so the attachment is always body
				// part 1.
				content.addBodyPart(text);
				content.addBodyPart(attachment);
				message.setContent(content);
				// Sending runs on the event thread, so the window does not respond until the
				// server has answered or the send has failed.
				Transport.send(message);
				JOptionPane.showMessageDialog(this, "Description sent to " + txfTo.getText());
			}
			catch (Exception exception) {
				// toString gives the exception class followed by its message, so the user sees the
				// cause, such as the missing file name.
				JOptionPane.showMessageDialog(this, "The description could not be sent.\n" + exception.toString(), "Export failed", JOptionPane.ERROR_MESSAGE);
			}
		}
		else if (e.getSource() == btnClose) dispose();
	}

	public MailDeliver() {
		super("Export Description");
		JPanel fieldPane = new JPanel(new GridLayout(0,2));
		// The defaults send to a server on the local machine at the standard SMTP port.
		txfServer = new JTextField("localhost");
		txfPort = new JTextField("25");
		txfFrom = new JTextField("");
		txfTo = new JTextField("");
		txfSubject = new JTextField("");
		txfFile = new JTextField(20);
		// Labels and fields are parallel arrays, so field i gets label i. Text field indices in
		// this window follow this order: 0 server, 1 port, 2 From, 3 To, 4 Subject, 5 file.
		String[] labels = {"SMTP server", "Port", "From", "To", "Subject", "Use case file"};
		JTextField[] fields = {txfServer, txfPort, txfFrom, txfTo, txfSubject, txfFile};
		for (int i = 0; i < fields.length; i++) {
			fieldPane.add(new JLabel(labels[i]));
			fieldPane.add(fields[i]);
		}
		txaMessage = new JTextArea(6, 30);
		JPanel buttonPane = new JPanel(new GridLayout(0,3));
		btnBrowse = new JButton("Browse");
		btnSend = new JButton("Send");
		btnClose = new JButton("Close");
		JButton[] buttons = {btnBrowse, btnSend, btnClose};
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].addActionListener(this);
			buttons[i].addKeyListener(this);
			buttonPane.add(buttons[i]);
		}
		getContentPane().add(fieldPane, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(txaMessage), BorderLayout.CENTER);
		getContentPane().add(buttonPane, BorderLayout.SOUTH);
		pack();
		setLocation(100, 100);
	}

	/**
	 * Enter on a focused button works as a click on it.
	 */
	public void keyPressed(KeyEvent e) {
		// The key event's source decides which button's action runs.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			ActionEvent actionEvent = new ActionEvent(e.getSource(),0,"");
			this.actionPerformed(actionEvent);
		}
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}
}

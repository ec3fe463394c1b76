# Stand-in for the GEO server: python3 stubs/geo.py PORT PREFIX CODE answers a GET with
# {"country": CODE} when the caller's address starts with PREFIX, else with 404.
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

port, prefix, code = sys.argv[1:4]


class Geo(BaseHTTPRequestHandler):
    def do_GET(self):
        if not self.client_address[0].startswith(prefix):
            self.send_error(404)
            return
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps({"country": code}).encode())


HTTPServer(("localhost", int(port)), Geo).serve_forever()
